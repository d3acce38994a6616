package com.cyvidex.ne.new_project_demo.model;

/**
 * Answer to the newer share detail request.
 */
public class ShareDetailNewActModel extends BaseActModel {
}
