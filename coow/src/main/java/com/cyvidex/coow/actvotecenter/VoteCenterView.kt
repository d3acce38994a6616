package com.cyvidex.coow.actvotecenter

/** The screen as its presenter sees it. */
interface VoteCenterView
