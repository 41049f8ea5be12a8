/*
 * Gson target for the "data" section of the shared response, with one field per content feed:
 * digest, horoscope, local news, water timings, festivals, exams, video recommendations, and exam
 * boards and names. Gson leaves a field null when its JSON key is absent, so callers must
 * null-check each feed before use. Some lists are reached through getters and setters, while the
 * digest, horoscope and recommendation fields are public and read directly.
 */
package com.zennolor.arbohub.common.model;

import com.google.gson.annotations.SerializedName;

import com.zennolor.arbohub.NewHoroscope.models.HoroscopeDataModel;
import com.zennolor.arbohub.dailydigest.model.DDDataModel;
import com.zennolor.arbohub.exams.ui.model.ExamBoardsModel;
import com.zennolor.arbohub.exams.ui.model.ExamDataItemModel;
import com.zennolor.arbohub.exams.ui.model.ExamNameModel;
import com.zennolor.arbohub.festival.ui.model.FestivalDataItemModel;
import com.zennolor.arbohub.news.model.Article;
import com.zennolor.arbohub.topvideos.model.YoutubeRecommededDataModel;
import com.zennolor.arbohub.watertimings.model.WaterTimingDataItemModel;

import java.io.Serializable;
import java.util.List;

public class CommonDataModel implements Serializable {

    /**
     * Unlike most feeds here, the digest and horoscope are nested objects rather than lists.
     */
    @SerializedName("digest")
    public DDDataModel ddDataModel;

    @SerializedName("horoscope")
    public HoroscopeDataModel horoscope;

    /**
     * Private, so other classes reach it only through getLocalNewsArticleList and its setter.
     */
    @SerializedName("local_news")
    private List<Article> localNewsArticleList;

    @SerializedName("water_timings")
    private List<WaterTimingDataItemModel> waterTimingDataItemModels;

    @SerializedName("festivals")
    private List<FestivalDataItemModel> festivalDataItemModels;

    /**
     * Package-private, so classes in this package can read it without going through the getter.
     */
    @SerializedName("exams")
    List<ExamDataItemModel> examDataItemModels;

    /**
     * Public, and no getter or setter is paired with it.
     */
    @SerializedName("youtube_recommendation")
    public List<YoutubeRecommededDataModel> youtube_recommendation;


    /**
     * Package-private like the other exam lists, and exposed through a getter and setter.
     */
    @SerializedName("exam_boards")
    List<ExamBoardsModel> examBoardsModels;

    @SerializedName("exam_names")
    List<ExamNameModel> examNameModels;

    /**
     * Returns the stored list itself, so changes a caller makes to it affect this model.
     */
    public List<ExamBoardsModel> getExamBoardsModels() {
        return examBoardsModels;
    }

    public List<ExamDataItemModel> getExamDataItemModels() {
        return examDataItemModels;
    }

    public List<ExamNameModel> getExamNameModels() {
        return examNameModels;
    }

    public List<FestivalDataItemModel> getFestivalDataItemModels() {
        return festivalDataItemModels;
    }

    public List<Article> getLocalNewsArticleList() {
        return localNewsArticleList;
    }

    public List<WaterTimingDataItemModel> getWaterTimingDataItemModels() {
        return waterTimingDataItemModels;
    }

    /**
     * Each setter stores the caller's reference rather than copying the list, so later changes to
     * that list show through here.
     */
    public void setExamBoardsModels(List<ExamBoardsModel> examBoardsModels) {
        this.examBoardsModels = examBoardsModels;
    }

    public void setExamDataItemModels(List<ExamDataItemModel> examDataItemModels) {
        this.examDataItemModels = examDataItemModels;
    }

    public void setExamNameModels(List<ExamNameModel> examNameModels) {
        this.examNameModels = examNameModels;
    }

    public void setFestivalDataItemModels(List<FestivalDataItemModel> festivalDataItemModels) {
        this.festivalDataItemModels = festivalDataItemModels;
    }

    public void setLocalNewsArticleList(List<Article> localNewsArticleList) {
        this.localNewsArticleList = localNewsArticleList;
    }

    public void setWaterTimingDataItemModels(List<WaterTimingDataItemModel> waterTimingDataItemModels) {
        this.waterTimingDataItemModels = waterTimingDataItemModels;
    }
}
