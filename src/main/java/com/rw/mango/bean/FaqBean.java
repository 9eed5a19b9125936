package com.rw.mango.bean;

import java.util.List;

/**
 * A top-level FAQ category, its sub-categories and their questions. Lists are null until set.
 */
public class FaqBean {
    private String cateName;
    private List<SubCategoryBean> subCategory;

    public String getCateName() {
        return cateName;
    }

    public void setCateName(String cateName) {
        this.cateName = cateName;
    }

    public List<SubCategoryBean> getSubCategory() {
        return subCategory;
    }

    public void setSubCategory(List<SubCategoryBean> subCategory) {
        this.subCategory = subCategory;
    }

    /**
     * The id keys the question lists in the FAQ adapters, so it must be unique among the
     * sub-categories shown together.
     */
    public static class SubCategoryBean {
        private int id;
        private String cateName;
        private List<FaqQasBean> faqQas;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCateName() {
            return cateName;
        }

        public void setCateName(String cateName) {
            this.cateName = cateName;
        }

        public List<FaqQasBean> getFaqQas() {
            return faqQas;
        }

        public void setFaqQas(List<FaqQasBean> faqQas) {
            this.faqQas = faqQas;
        }

        /**
         * A question; its id is the qaId the answer is fetched with.
         */
        public static class FaqQasBean {
            private int id;
            private String title;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
