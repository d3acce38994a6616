package com.cyvidex.coow.actcommunitypass

/** The screen as its presenter sees it. */
interface CommunityPassView
