/*
 * Names a list of hot items as its own concrete class.
 */
package com.evsazo.game.api.beans.community

class CommunityHotBean : ArrayList<CommunityHotItemBean>()
