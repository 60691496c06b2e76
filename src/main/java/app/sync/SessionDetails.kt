/*
 * Wraps a session id as a value object. Equality, hashing and toString depend only on sessionId,
 * so two instances with the same id are interchangeable as map keys.
 */
package app.sync

class SessionDetails(val sessionId: String) {
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("SessionDetails")
        // For an id "abc", toString yields "SessionDetails(sessionId=abc)".
        sb.append("(sessionId=$sessionId)")
        return sb.toString()
    }

    override fun hashCode(): Int {
        return sessionId.hashCode()
    }

    override fun equals(obj: Any?): Boolean {
        if (this === obj) return true
        if (obj !is SessionDetails) return false
        val other = obj
        if (sessionId != other.sessionId) return false
        return true
    }
}
