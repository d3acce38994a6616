package com.cyvidex.coow.actrenthouse

/** The screen as its presenter sees it. */
interface HouseRentView
