package accessibility

object PackageNameFilter : (String) -> Boolean {

    /**
     * Accepts every package, so any window counts as a match.
     */
    override fun invoke(packageName: String): Boolean {
        return true
    }

}
