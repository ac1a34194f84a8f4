package es.selnenix.sppee.providers;

import android.app.SearchManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;

public class DataBaseProvider extends ContentProvider {

    /**
     * Must stay declared above uriMatcher, because static fields initialize in textual order and
     * buildUriMatcher reads authority while uriMatcher is being built.
     */
    public static String authority = "es.selnenix.sppee.providers.DataBaseProvider";
    public static final Uri bookmarksUpdateUri = Uri.parse("content://" + authority + "/bookmarks/update");
    public static final Uri bookmarksUri = Uri.parse("content://" + authority + "/bookmarks");
    public static final Uri articlesUri = Uri.parse("content://" + authority + "/articles");
    public static final Uri topicsUri = Uri.parse("content://" + authority + "/topics");
    public static final Uri testsUri = Uri.parse("content://" + authority + "/tests");
    public static final Uri testResultsUri = Uri.parse("content://" + authority + "/tests/results");
    private static final UriMatcher uriMatcher = buildUriMatcher();

    /**
     * Match codes only need to be distinct from each other and from UriMatcher.NO_MATCH; their
     * numeric order has no meaning.
     */
    private static final int ARTICLE = 0;
    private static final int ARTICLE_ID = 1;
    private static final int TOPICS = 2;
    private static final int TOPIC_ID = 3;
    private static final int TESTS = 4;
    private static final int TEST_GET = 8;
    private static final int BOOKMARKS = 5;
    private static final int BOOKMARKS_UPDATE = 6;
    private static final int SEARCH_SUGGEST = 7;
    private static final int TEST_RESULT_GET = 9;

    private DataRepository repository;

    /**
     * A "#" pattern matches only a numeric segment, so "tests/results/3" matches only
     * TEST_RESULT_GET. "tests/results" alone matches no pattern and is rejected.
     */
    private static UriMatcher buildUriMatcher() {
        UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI(authority, "articles", ARTICLE);
        uriMatcher.addURI(authority, "articles/#", ARTICLE_ID);
        uriMatcher.addURI(authority, "topics", TOPICS);
        uriMatcher.addURI(authority, "topics/#", TOPIC_ID);
        uriMatcher.addURI(authority, "tests", TESTS);
        uriMatcher.addURI(authority, "tests/#", TEST_GET);
        uriMatcher.addURI(authority, "tests/results/#", TEST_RESULT_GET);
        uriMatcher.addURI(authority, "bookmarks", BOOKMARKS);
        uriMatcher.addURI(authority, "bookmarks/update", BOOKMARKS_UPDATE);
        // Suggestion URIs are registered both bare and with one trailing segment, and both map to
        // SEARCH_SUGGEST. The search text is always read from selectionArgs, never from that
        // trailing segment.
        uriMatcher.addURI(authority, SearchManager.SUGGEST_URI_PATH_QUERY, SEARCH_SUGGEST);
        uriMatcher.addURI(authority, SearchManager.SUGGEST_URI_PATH_QUERY + "/*", SEARCH_SUGGEST);
        return uriMatcher;
    }

    @Override
    public boolean onCreate() {
        repository = new DataRepository(getContext());
        return true;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public String getType(Uri uri) {
        // Only ARTICLE_ID and TEST_RESULT_GET report a single-row item type. Suggestions report
        // the search-suggest type, and every other known code reports the directory type.
        final int match = uriMatcher.match(uri);
        switch (match) {
            case ARTICLE:
                return "vnd.android.cursor.dir/vnd.classe.sppee.providers";
            case ARTICLE_ID:
                return "vnd.android.cursor.item/vnd.classe.sppee.providers";
            case TOPICS:
                return "vnd.android.cursor.dir/vnd.classe.sppee.providers";
            case TOPIC_ID:
                return "vnd.android.cursor.dir/vnd.classe.sppee.providers";
            case TESTS:
                return "vnd.android.cursor.dir/vnd.classe.sppee.providers";
            case BOOKMARKS:
                return "vnd.android.cursor.dir/vnd.classe.sppee.providers";
            case BOOKMARKS_UPDATE:
                return "vnd.android.cursor.dir/vnd.classe.sppee.providers";
            case SEARCH_SUGGEST:
                return "vnd.android.cursor.dir/vnd.android.search.suggest";
            case TEST_GET:
                return "vnd.android.cursor.dir/vnd.classe.sppee.providers";
            case TEST_RESULT_GET:
                return "vnd.android.cursor.item/vnd.classe.sppee.providers";
            default:
                throw new IllegalArgumentException("Unknown URL " + uri);
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        final Cursor cursor;
        switch (uriMatcher.match(uri)) {
            case ARTICLE:
                // The article search term comes from selectionArgs[0], not from selection. A null
                // array is rejected before it is indexed.
                if (selectionArgs == null) {
                    throw new IllegalArgumentException("selectionArgs must be provided for the Uri: " + uri);
                }
                cursor = queryArticles(selectionArgs[0]);
                break;
            case ARTICLE_ID:
                cursor = queryArticleById(uri);
                break;
            case TOPICS:
                cursor = queryTopics();
                break;
            case TOPIC_ID:
                cursor = queryTopicContent(uri);
                break;
            case SEARCH_SUGGEST:
                if (selectionArgs == null) {
                    throw new IllegalArgumentException("selectionArgs must be provided for the Uri: " + uri);
                }
                cursor = searchArticles(selectionArgs[0]);
                break;
            case BOOKMARKS:
                cursor = queryBookmarks();
                break;
            case TESTS:
                cursor = queryTests();
                break;
            case TEST_GET:
                cursor = queryTest(uri);
                break;
            case TEST_RESULT_GET:
                cursor = queryTestResult(uri);
                break;
            default:
                throw new IllegalArgumentException("Unknown Uri: " + uri);
        }
        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Only the bookmarks/update URI is writable. selection and selectionArgs are ignored, and
        // the whole ContentValues is passed to the repository.
        switch (uriMatcher.match(uri)) {
            case BOOKMARKS_UPDATE:
                // Converts the repository's boolean into a row count: 1 if the bookmark update
                // succeeded, otherwise 0.
                return updateBookmark(values) ? 1 : 0;
            default:
                throw new IllegalArgumentException("Unknown Uri: " + uri);
        }
    }

    private Cursor queryArticleById(Uri uri) {
        final String id = uri.getLastPathSegment();
        return repository.queryArticle(id);
    }

    private Cursor queryArticles(String query) {
        // Lowercases the search term before handing it to the repository; searchArticles does the
        // same for suggestions.
        return repository.searchArticles(query.toLowerCase());
    }

    private boolean updateBookmark(ContentValues values) {
        return repository.updateBookmark(values);
    }

    private Cursor queryTopics() {
        return repository.queryTopics();
    }

    /**
     * Resolves the content in two steps. The topic row comes from the id at the end of the URI,
     * and the value in its "text" column becomes the key for the article lookup. The topic cursor
     * is closed before the article cursor is returned. If the topic query returns null, this
     * method returns null too.
     */
    private Cursor queryTopicContent(Uri uri) {
        Cursor topic = queryTopic(uri);
        Cursor text = null;
        if (topic != null) {
            topic.moveToFirst();
            final int colText = topic.getColumnIndexOrThrow("text");
            text = repository.queryArticleText(topic.getString(colText));
            topic.close();
        }
        return text;
    }


    private Cursor searchArticles(String query) {
        return repository.searchSuggestions(query.toLowerCase());
    }

    private Cursor queryTests() {
        return repository.queryTests();
    }

    private Cursor queryTopic(Uri uri) {
        final String id = uri.getLastPathSegment();
        return repository.queryTopic(id);
    }

    private Cursor queryBookmarks() {
        return repository.queryBookmarks();
    }

    private Cursor queryTest(Uri uri) {
        final String id = uri.getLastPathSegment();
        return repository.queryTest(id);
    }

    private Cursor queryTestResult(Uri uri) {
        final String id = uri.getLastPathSegment();
        return repository.queryTestResult(id);
    }

}
