package com.cyvidex.coow.actowneropendoor

/** The screen as its presenter sees it. */
interface OwnerOpenDoorView
