/*
 * Response body of the status POST, holding one string field.
 */
package app.server

data class Data(val data: String)
