/*
 * Lists the seven status values a player can report.
 */
package com.cyvidex.coow.player;

public enum PlayerStatus {
    IDLE, LOADING, SUCCESS, STOPPING,
    FAILED, EXCEPTION, FINISH
}
