/*
 * Names a list of hot feature items; CommunityCollectBean uses it as content.
 */
package com.evsazo.game.api.beans.community

class CommunityHotFeatureBean : ArrayList<CommunityHotFeatureItem>()
