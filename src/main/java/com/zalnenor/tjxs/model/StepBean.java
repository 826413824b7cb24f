/*
 * Models a step tree of four levels, each a hand-written Parcelable, so a whole step with its
 * items, levels and values travels in one Parcel. Every writeToParcel writes its child list with
 * writeTypedList, and every Parcel constructor reads it back with the child's CREATOR, so the tree
 * is copied recursively. List getters create and store an empty list when the field is null, so
 * callers can add to what they get back.
 */
package com.zalnenor.tjxs.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务记录模板的一个步骤：步骤下有若干项（ItemsBean），每项有若干填写内容（LevelsBean），
 * 每个填写内容有若干值（ValueBean）。id 用于保存时回传给服务端。
 */
public class StepBean implements Parcelable {
    private long id;
    private String stepName;
    private String stepTypeName;
    private String stepStatusName;
    private String stepStatusColor;
    /**
     * 步骤说明的链接
     */
    private String instructions;
    /**
     * Has a setter but no getter here; it still travels through the Parcel as a byte.
     */
    private boolean saveOnly;
    private List<ItemsBean> items;

    public StepBean() {
    }

    /**
     * Read order must match writeToParcel exactly: a long, five strings, a byte, then the item
     * list. A change on one side alone shifts every later read.
     */
    protected StepBean(Parcel in) {
        id = in.readLong();
        stepName = in.readString();
        stepTypeName = in.readString();
        stepStatusName = in.readString();
        stepStatusColor = in.readString();
        instructions = in.readString();
        saveOnly = in.readByte() != 0;
        // A null list written by writeTypedList reads back as null; getItems then replaces it with
        // a stored empty list.
        items = in.createTypedArrayList(ItemsBean.CREATOR);
    }

    public String getStepName() {
        return stepName == null ? "" : stepName;
    }

    public String getStepTypeName() {
        return stepTypeName == null ? "" : stepTypeName;
    }

    public String getStepStatusName() {
        return stepStatusName == null ? "" : stepStatusName;
    }

    public String getStepStatusColor() {
        // Returned raw and may be null, unlike the other string getters.
        return stepStatusColor;
    }

    public String getInstructions() {
        return instructions == null ? "" : instructions;
    }

    public void setSaveOnly(boolean saveOnly) {
        this.saveOnly = saveOnly;
    }

    public List<ItemsBean> getItems() {
        // The new list is stored, so items added through the returned list stay on the step.
        if (items == null) {
            items = new ArrayList<>();
        }
        return items;
    }

    public static final Creator<StepBean> CREATOR = new Creator<StepBean>() {
        @Override
        public StepBean createFromParcel(Parcel in) {
            return new StepBean(in);
        }

        @Override
        public StepBean[] newArray(int size) {
            return new StepBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(stepName);
        dest.writeString(stepTypeName);
        dest.writeString(stepStatusName);
        dest.writeString(stepStatusColor);
        dest.writeString(instructions);
        dest.writeByte((byte) (saveOnly ? 1 : 0));
        // writeTypedList calls each item's writeToParcel, which in turn writes its levels and
        // their values.
        dest.writeTypedList(items);
    }

    /**
     * One titled item inside a step; its id is parcelled but has no getter here.
     */
    public static class ItemsBean implements Parcelable {
        private long id;
        private String title;
        private List<LevelsBean> levels;
        /**
         * 只在本地用：是否留出顶部间距，第一项不留
         */
        private boolean withTopMargin = true;

        public ItemsBean() {
        }

        /**
         * Order: long id, title, levels list, margin byte, as writeToParcel writes them.
         */
        protected ItemsBean(Parcel in) {
            id = in.readLong();
            title = in.readString();
            levels = in.createTypedArrayList(LevelsBean.CREATOR);
            withTopMargin = in.readByte() != 0;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }

        public List<LevelsBean> getLevels() {
            if (levels == null) {
                levels = new ArrayList<>();
            }
            return levels;
        }

        public boolean isWithTopMargin() {
            return withTopMargin;
        }

        public void setWithTopMargin(boolean withTopMargin) {
            this.withTopMargin = withTopMargin;
        }

        public static final Creator<ItemsBean> CREATOR = new Creator<ItemsBean>() {
            @Override
            public ItemsBean createFromParcel(Parcel in) {
                return new ItemsBean(in);
            }

            @Override
            public ItemsBean[] newArray(int size) {
                return new ItemsBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(id);
            dest.writeString(title);
            dest.writeTypedList(levels);
            dest.writeByte((byte) (withTopMargin ? 1 : 0));
        }

        /**
         * 一个填写内容，type：11 单选开关（多个值时为单选）、12 单选、21 多选、31 输入、51 图片
         */
        public static class LevelsBean implements Parcelable {
            private long id;
            private int type;
            private String name;
            /**
             * 图片示例
             */
            private String example;
            private List<ValueBean> values;

            public LevelsBean() {
            }

            /**
             * Reads long id, int type, name, example, then the value list, matching writeToParcel.
             */
            protected LevelsBean(Parcel in) {
                id = in.readLong();
                type = in.readInt();
                name = in.readString();
                example = in.readString();
                values = in.createTypedArrayList(ValueBean.CREATOR);
            }

            public int getType() {
                return type;
            }

            public String getName() {
                return name == null ? "" : name;
            }

            public String getExample() {
                return example == null ? "" : example;
            }

            public List<ValueBean> getValues() {
                if (values == null) {
                    values = new ArrayList<>();
                }
                return values;
            }

            /**
             * Accepts null, in which case getValues swaps in a new stored empty list. The list
             * passed in is kept, not copied, so later changes to it show up here.
             */
            public void setValues(List<ValueBean> values) {
                this.values = values;
            }

            public static final Creator<LevelsBean> CREATOR = new Creator<LevelsBean>() {
                @Override
                public LevelsBean createFromParcel(Parcel in) {
                    return new LevelsBean(in);
                }

                @Override
                public LevelsBean[] newArray(int size) {
                    return new LevelsBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeLong(id);
                dest.writeInt(type);
                dest.writeString(name);
                dest.writeString(example);
                dest.writeTypedList(values);
            }
        }

        /**
         * 一个值：选项（name、checked）、输入（value、placeholder、scan 可扫码）或图片（src）
         */
        public static class ValueBean implements Parcelable {
            private String name;
            private String value;
            private String placeholder;
            private String src;
            private boolean scan;
            private boolean checked;

            public ValueBean() {
            }

            /**
             * Four strings then two bytes, scan before checked, matching writeToParcel; swapping
             * the two byte writes alone would swap the flags.
             */
            protected ValueBean(Parcel in) {
                name = in.readString();
                value = in.readString();
                placeholder = in.readString();
                src = in.readString();
                scan = in.readByte() != 0;
                checked = in.readByte() != 0;
            }

            public String getName() {
                return name == null ? "" : name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getValue() {
                return value == null ? "" : value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public String getPlaceholder() {
                return placeholder == null ? "" : placeholder;
            }

            /**
             * Unlike the other string getters, returns null when unset.
             */
            public String getSrc() {
                return src;
            }

            public void setSrc(String src) {
                this.src = src;
            }

            public boolean isScan() {
                return scan;
            }

            /**
             * checked is stored per value and changed through setChecked; nothing here limits a
             * single-choice level to one checked value.
             */
            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }

            public static final Creator<ValueBean> CREATOR = new Creator<ValueBean>() {
                @Override
                public ValueBean createFromParcel(Parcel in) {
                    return new ValueBean(in);
                }

                @Override
                public ValueBean[] newArray(int size) {
                    return new ValueBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(name);
                dest.writeString(value);
                dest.writeString(placeholder);
                dest.writeString(src);
                dest.writeByte((byte) (scan ? 1 : 0));
                dest.writeByte((byte) (checked ? 1 : 0));
            }
        }
    }
}
