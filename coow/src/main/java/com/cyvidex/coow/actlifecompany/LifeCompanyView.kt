package com.cyvidex.coow.actlifecompany

/** The screen as its presenter sees it. */
interface LifeCompanyView
