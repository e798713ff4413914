package accessibility

class RetryClick(private val parent: ClickAfterDelay) : () -> Unit {

    /**
     * Clicks nothing itself; forwards to the owning search's onTimeout.
     */
    override fun invoke() {
        parent.outer.onTimeout()
    }
}
