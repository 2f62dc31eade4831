/*
 * Wraps a single immutable text string in its own type.
 */
package model

class TextHolder(val text: String)
