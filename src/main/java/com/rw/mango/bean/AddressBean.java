package com.rw.mango.bean;

import java.util.List;

/**
 * One province of the delivery address tree: province, then its cities (seats), then their areas.
 * Lists are null until set.
 */
public class AddressBean {
    private String name;
    private List<SeatsDTO> seats;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<SeatsDTO> getSeats() {
        return seats;
    }

    public void setSeats(List<SeatsDTO> seats) {
        this.seats = seats;
    }

    /**
     * A city of the province, with its areas.
     */
    public static class SeatsDTO {
        private String name;
        private List<AreasDTO> areas;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<AreasDTO> getAreas() {
            return areas;
        }

        public void setAreas(List<AreasDTO> areas) {
            this.areas = areas;
        }

        public static class AreasDTO {
            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
