/*
 * Holds a response whose data part carries a list of FacesModel entries, each pairing an id with a
 * face_image string; all types are static nested classes with plain accessors.
 */
package com.cyvidex.ne.new_project_demo.model;

import java.util.List;

/**
 * has face
 */

public class HasFaceActModel extends BaseActModel {

    private HasFaceData data;

    public HasFaceData getData() {
        return data;
    }

    public void setData(HasFaceData data) {
        this.data = data;
    }

    public static class HasFaceData {
        /**
         * Null until set; the getter returns this same list rather than a copy, so edits made
         * through it change the model.
         */
        private List<FacesModel> list;

        public List<FacesModel> getList() {
            return list;
        }

        public void setList(List<FacesModel> list) {
            this.list = list;
        }

        public static class FacesModel {

            private String id;
            private String face_image;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getFace_image() {
                return face_image;
            }

            public void setFace_image(String face_image) {
                this.face_image = face_image;
            }
        }
    }
}
