package error

/**
 * NodeClickSearch catches this and turns it into a retry.
 */
class NodeNotFoundException : java.lang.Exception()
