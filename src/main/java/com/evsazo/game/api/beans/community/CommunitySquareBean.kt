package com.evsazo.game.api.beans.community

/**
 * The community square: its tags in order.
 */
class CommunitySquareBean : ArrayList<CommunitySquareBeanItem>()
