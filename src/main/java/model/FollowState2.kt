/*
 * Pairs a user id with whether that user is followed.
 */
package model

class FollowState2(val userId: Int, val followed: Boolean)
