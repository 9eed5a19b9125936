/*
 * Plain getters and setters over a two-level tree, with no checks or defaults: lists start null
 * and ids start at 0 until set, so a reader walks categories, then each one's subCategory,
 * checking for null at both levels.
 */
package com.rw.mango.bean;

import java.util.List;

/**
 * Product categories for the home filter: top categories, each with its sub-categories. The ids
 * are sent back as firstCategoryId and secondCategoryId when products are queried.
 */
public class HomeCategoryBean {
    private List<CategoriesBean> categories;

    public List<CategoriesBean> getCategories() {
        return categories;
    }

    public void setCategories(List<CategoriesBean> categories) {
        this.categories = categories;
    }

    /**
     * A top category; an unset categoryId reads as 0, the same as a real id of 0, so the getter
     * can't tell the two apart.
     */
    public static class CategoriesBean {
        private int categoryId;
        private String categoryName;
        private List<SubCategoryBean> subCategory;

        public int getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public List<SubCategoryBean> getSubCategory() {
            return subCategory;
        }

        public void setSubCategory(List<SubCategoryBean> subCategory) {
            this.subCategory = subCategory;
        }

        /**
         * Leaf of the tree, with no list below it; it is a different type from FaqBean's
         * SubCategoryBean of the same simple name, so code that uses both must qualify one.
         */
        public static class SubCategoryBean {
            private int categoryId;
            private String categoryName;

            public int getCategoryId() {
                return categoryId;
            }

            public void setCategoryId(int categoryId) {
                this.categoryId = categoryId;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }
        }
    }
}
