/*
 * Serializable bean holding one record's text fields and two double values, read and written only
 * through plain getters and setters with no checks. Being Serializable, whole instances can be
 * passed or stored through Java serialization.
 */
package com.cyvidex.ne.new_project_demo.model;

import java.io.Serializable;

/**
 * One sightseeing route.
 */
public class PlayRuleModel implements Serializable {

    /**
     * Fixed version id, so serialized copies still deserialize after changes that keep the fields
     * compatible; without it the runtime derives an id from the class shape, and any edit could
     * make old copies unreadable.
     */
    private static final long serialVersionUID = 1L;

    private String scenic_name;
    private String route;
    private String intro_time;
    private String intro_guide;
    private double x_point;
    private double y_point;

    public String getScenic_name() {
        return scenic_name;
    }

    public void setScenic_name(String scenic_name) {
        this.scenic_name = scenic_name;
    }

    public String getRoute() {
        return route;
    }

    public void setRoute(String route) {
        this.route = route;
    }

    public String getIntro_time() {
        return intro_time;
    }

    public void setIntro_time(String intro_time) {
        this.intro_time = intro_time;
    }

    public String getIntro_guide() {
        return intro_guide;
    }

    public void setIntro_guide(String intro_guide) {
        this.intro_guide = intro_guide;
    }

    public double getX_point() {
        return x_point;
    }

    public void setX_point(double x_point) {
        this.x_point = x_point;
    }

    public double getY_point() {
        return y_point;
    }

    public void setY_point(double y_point) {
        this.y_point = y_point;
    }
}
