/*
 * Wraps one session id so it can be posted as a sticky EventBus event.
 */
package app.chat2

class SessionIdHolder(val sessionId: String)
