/*
 * Holds a list of schedule entries behind a plain getter and setter; with no annotation, Gson
 * would use the field name as its key.
 */
package com.zennolor.arbohub.exams.ui.model;

import java.util.List;

public class ExamFeedsModel {
    private List<ExamDataItemModel> examDataItemModelList;

    public List<ExamDataItemModel> getExamDataItemModelList() {
        return examDataItemModelList;
    }

    public void setExamDataItemModelList(List<ExamDataItemModel> examDataItemModelList) {
        this.examDataItemModelList = examDataItemModelList;
    }
}
