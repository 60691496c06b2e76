/*
 * Carries one issue report's prompt, description and category as an immutable value with generated
 * equality.
 */
package app.callbacks

data class IssueReport(val prompt: String, val description: String, val category: String)
