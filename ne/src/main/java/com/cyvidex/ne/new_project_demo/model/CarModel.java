/*
 * Parsed by Gson from an answer whose data holds the list of cars, each with an id and a car_num.
 */
package com.cyvidex.ne.new_project_demo.model;

import java.io.Serializable;
import java.util.List;

/**
 * The user's cars.
 */
public class CarModel extends BaseActModel {

    private CarData data;

    public CarData getData() {
        return data;
    }

    public void setData(CarData data) {
        this.data = data;
    }

    public static class CarData {

        private List<Car> list;

        public List<Car> getList() {
            return list;
        }

        public void setList(List<Car> list) {
            this.list = list;
        }

        /**
         * Only Car is Serializable, so a single car can travel in a Bundle as a Serializable
         * extra; the enclosing models cannot.
         */
        public static class Car implements Serializable {

            /**
             * A fixed version id keeps Java serialization from deriving one from the class shape.
             */
            private static final long serialVersionUID = 1L;

            private String id;
            private String car_num;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCar_num() {
                return car_num;
            }

            public void setCar_num(String car_num) {
                this.car_num = car_num;
            }
        }
    }
}
