package model

/** Posted once a user has logged in, so screens showing user data reload it. */
class LoginSuccessEvent
