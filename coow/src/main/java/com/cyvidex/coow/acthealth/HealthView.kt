package com.cyvidex.coow.acthealth

/** The screen as its presenter sees it. */
interface HealthView
