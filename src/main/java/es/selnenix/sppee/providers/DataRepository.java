package es.selnenix.sppee.providers;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import es.selnenix.sppee.data.ArticleTable;
import es.selnenix.sppee.data.QuestionTable;
import es.selnenix.sppee.data.ResultTable;
import es.selnenix.sppee.data.TopicTable;

/**
 * The four table objects are built around the same EncyclopediaDatabaseHelper instance, so they
 * all read and write a single database. Every public method is a single pass-through call that
 * returns that table's Cursor or boolean.
 */
public class DataRepository {

    private final TopicTable topicDao;
    private final ArticleTable articleDao;
    private final ResultTable testResultDao;
    private final QuestionTable testDao;
    private final EncyclopediaDatabaseHelper databaseHelper;

    public DataRepository(Context context) {
        databaseHelper = new EncyclopediaDatabaseHelper(context);
        articleDao = new ArticleTable(databaseHelper);
        topicDao = new TopicTable(databaseHelper);
        testDao = new QuestionTable(databaseHelper);
        testResultDao = new ResultTable(databaseHelper);
    }

    public Cursor queryTopics() {
        return topicDao.getTopics();
    }

    public Cursor queryArticle(String id) {
        return articleDao.getArticleById(id);
    }

    public boolean updateBookmark(ContentValues values) {
        return articleDao.update(values);
    }

    /**
     * Tests are listed from the article table, while queryTest fetches questions from the question
     * table using an article id.
     */
    public Cursor queryTests() {
        return articleDao.getTestArticles();
    }

    public Cursor searchArticles(String query) {
        return articleDao.searchArticles(query);
    }

    public Cursor queryBookmarks() {
        return articleDao.getBookmarks();
    }

    public Cursor searchSuggestions(String query) {
        return articleDao.getSearchSuggestions(query);
    }

    /**
     * The id passed here is the topic's "text" value, which DataBaseProvider.queryTopicContent
     * reads out of the topic row.
     */
    public Cursor queryArticleText(String id) {
        return articleDao.getArticlesByTopic(id);
    }

    public Cursor queryTopic(String id) {
        return topicDao.getTopicById(id);
    }

    public Cursor queryTest(String id) {
        return testDao.getQuestionsByArticle(id);
    }

    public Cursor queryTestResult(String id) {
        return testResultDao.getResultsByArticle(id);
    }
}
