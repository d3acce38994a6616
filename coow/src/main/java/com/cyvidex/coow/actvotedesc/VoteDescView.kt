package com.cyvidex.coow.actvotedesc

/** The screen as its presenter sees it. */
interface VoteDescView
