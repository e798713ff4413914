package accessibility

class RequestAccessibilityCoroutine(private val onDone: () -> Unit) {

    /**
     * Runs onDone straight away on the calling thread.
     */
    fun run() {
        onDone()
    }

}
