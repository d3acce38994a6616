package com.cyvidex.ne.new_project_demo.model;

/**
 * Answer to the original-images request.
 */
public class OriginImgActModel extends BaseActModel {
}
