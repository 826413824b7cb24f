// Stand-in for mcxtzhang indexlib's IndexBarDataHelperImpl (not served): turns each row's target
// text into pinyin (TinyPinyin) and its first letter into the row's index tag ("#" when it is not
// a letter), sorts rows by it, and lists the tags in row order.
package com.mcxtzhang.indexlib.IndexBar.helper;

import com.github.promeg.pinyinhelper.Pinyin;
import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class IndexBarDataHelperImpl {

    /** Sets pinyin and tag on rows that want pinyin; the others keep the tag they were given. */
    public void convert(List<? extends BaseIndexPinyinBean> datas) {
        for (BaseIndexPinyinBean bean : datas) {
            if (!bean.isNeedToPinyin()) {
                continue;
            }
            String pinyin = Pinyin.toPinyin(bean.getTarget(), "").toUpperCase();
            bean.setBaseIndexPinyin(pinyin);
            char first = pinyin.isEmpty() ? '#' : pinyin.charAt(0);
            bean.setBaseIndexTag(first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#");
        }
    }

    /** Rows with their own tag (not pinyin) stay first, then A to Z by pinyin, then "#". */
    public void sortSourceDatas(List<? extends BaseIndexPinyinBean> datas) {
        convert(datas);
        Collections.sort(datas, new Comparator<BaseIndexPinyinBean>() {
            @Override
            public int compare(BaseIndexPinyinBean l, BaseIndexPinyinBean r) {
                if (l.isNeedToPinyin() != r.isNeedToPinyin()) {
                    return l.isNeedToPinyin() ? 1 : -1;
                }
                if (!l.isNeedToPinyin()) {
                    return 0;
                }
                boolean lHash = "#".equals(l.getBaseIndexTag());
                boolean rHash = "#".equals(r.getBaseIndexTag());
                if (lHash != rHash) {
                    return lHash ? 1 : -1;
                }
                return l.getBaseIndexPinyin().compareTo(r.getBaseIndexPinyin());
            }
        });
    }

    /** The distinct tags of the rows, in row order. */
    public void getSortedIndexDatas(List<? extends BaseIndexPinyinBean> datas, List<String> indexDatas) {
        indexDatas.clear();
        for (BaseIndexPinyinBean bean : datas) {
            if (!indexDatas.contains(bean.getBaseIndexTag())) {
                indexDatas.add(bean.getBaseIndexTag());
            }
        }
    }
}
