/*
 * Stores and reads a music library in one SQLite database opened through DatabaseHelper, and turns
 * its rows into MusicInfo, SingerInfo, AlbumInfo, FolderInfo and PlayListInfo beans. Most read
 * methods run a query inside a transaction and pass the cursor to readMusic, readSingers or
 * readAlbums. Those readers build the beans and, along the way, replace missing or vanished art
 * paths and write the new ones back, so a read can also write. refreshLibrary, refreshSingers and
 * refreshAlbums read every song, group the songs with MusicGrouping, then reconcile the stored
 * singer and album rows: the sync step deletes or recounts existing rows, and the fresh step
 * inserts the missing ones. Table names, column names and SQL text come from StringDecoder.decode
 * at each use, and one shared instance is built by getInstance from the application context.
 */
package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import download.player.mp3.music.MusicApplication;
import download.player.mp3.music.bean.AlbumInfo;
import download.player.mp3.music.bean.FolderInfo;
import download.player.mp3.music.bean.MusicInfo;
import download.player.mp3.music.bean.PlayListInfo;
import download.player.mp3.music.bean.SingerInfo;

import app.security.StringDecoder;
import app.media.util.MusicGrouping;
import app.media.util.AlbumArtHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Every method uses the single database handle opened in the constructor. Methods that open their
 * own transaction may run inside a caller's transaction, as the refresh methods do. Android nests
 * these, so an inner transaction left unmarked makes the outer one roll back when it ends.
 */
public class MusicDao {
    /**
     * Shared instance. It stays null until the first getInstance call and is never reset here.
     */
    public static MusicDao instance = null;
    /**
     * Handle opened in the constructor. It is writable unless getWritableDatabase threw, in which
     * case it is the readable fallback.
     */
    public SQLiteDatabase database;
    /**
     * Helper that opens the database. It is kept so the same helper owns the connection for the
     * life of this object.
     */
    public DatabaseHelper dbHelper;
    /**
     * Locale of the context's resources at construction. It is applied to the database for
     * locale-aware collation and stays unset if reading it fails.
     */
    public Locale locale;

    /**
     * Opens the database at once, so the first call to any query method needs no extra setup step.
     */
    public MusicDao(Context context) {
        this.dbHelper = new DatabaseHelper(context);
        // Tries a writable handle first. If that throws, for example because storage cannot be
        // written, a readable handle is used, and later inserts or updates may then fail inside
        // their own catch blocks.
        try {
            this.database = this.dbHelper.getWritableDatabase();
        } catch (Exception e) {
            this.database = this.dbHelper.getReadableDatabase();
        }
        // The locale is only set on a handle that exists. Any failure while reading the
        // configuration or setting the locale is swallowed, which leaves the database's default
        // collation in place.
        if (this.database != null) {
            try {
                this.locale = context.getResources().getConfiguration().locale;
                this.database.setLocale(this.locale);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Returns the one shared DAO and builds it on the first call from
     * MusicApplication.getInstance(), so no Activity context is held. The static synchronized
     * modifier and the inner block both lock MusicDao.class, so two threads cannot both build an
     * instance.
     */
    public static synchronized MusicDao getInstance() {
        MusicDao musicDao;
        synchronized (MusicDao.class) {
            if (instance == null) {
                instance = new MusicDao(MusicApplication.getInstance());
            }
            musicDao = instance;
        }
        return musicDao;
    }

    /**
     * Returns the integer in the first column of the first result row. There is no catch here, so
     * a failing query or an empty result throws to the caller, and the finally block still closes
     * the cursor.
     */
    public int getSongCount() {
        Cursor cursor = null;
        try {
            cursor = this.database.rawQuery(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
            cursor.moveToFirst();
            return cursor.getInt(0);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Looks up songs by folder. The folder text is placed between two decoded fragments and bound
     * as the single selection argument, so it is never parsed as SQL. On any exception the stack
     * trace is printed and an empty list is returned.
     */
    public List<MusicInfo> getMusicByFolder(String folder) {
        List<MusicInfo> list = new ArrayList<>();
        // setTransactionSuccessful is only reached when the query and readMusic both succeed.
        // Otherwise endTransaction rolls back, which also drops any art paths readMusic wrote back
        // for this query.
        this.database.beginTransaction();
        Cursor c = null;
        try {
            c = this.database.query(StringDecoder.decode(new byte[]{}, new byte[]{}), null,
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    new String[]{StringDecoder.decode(new byte[]{}, new byte[]{}) + folder
                            + StringDecoder.decode(new byte[]{}, new byte[]{})}, null, null, null);
            // readMusic already closes the cursor. The close in finally also covers the case where
            // the query succeeds but an exception is thrown before readMusic runs.
            list = readMusic(c);
            this.database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            this.database.endTransaction();
            if (c != null) {
                c.close();
            }
        }
        return list;
    }

    /**
     * Finds songs by file name. When the name starts with a decoded prefix, only the text after
     * the last decoded separator is matched. Otherwise the whole name is bound as given.
     */
    public List<MusicInfo> getMusicByFileName(String fileName) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        List<MusicInfo> list = new ArrayList<>();
        this.database.beginTransaction();
        Cursor c = null;
        try {
            // Strips the name when the prefix matches. If the separator is not present,
            // lastIndexOf returns -1, so substring(0) keeps the whole string.
            if (fileName.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                String name = fileName.substring(fileName.lastIndexOf(StringDecoder.decode(new byte[]{}, new byte[]{})) + 1);
                c = this.database.query(StringDecoder.decode(new byte[]{}, new byte[]{}), null,
                        StringDecoder.decode(new byte[]{}, new byte[]{}), new String[]{"" + name}, null, null, null);
            } else {
                c = this.database.query(StringDecoder.decode(new byte[]{}, new byte[]{}), null,
                        StringDecoder.decode(new byte[]{}, new byte[]{}), new String[]{"" + fileName}, null, null, null);
            }
            list = readMusic(c);
            this.database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            this.database.endTransaction();
            if (c != null) {
                c.close();
            }
        }
        return list;
    }

    /**
     * Binds the album name as the only argument of a decoded raw query. An exception yields an
     * empty list, not a partial one.
     */
    public List<MusicInfo> getMusicByAlbumName(String name) {
        List<MusicInfo> list = new ArrayList<>();
        this.database.beginTransaction();
        Cursor cursor = null;
        try {
            cursor = this.database.rawQuery(StringDecoder.decode(new byte[]{}, new byte[]{}), new String[]{name});
            list = readMusic(cursor);
            this.database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            this.database.endTransaction();
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * Same pattern as getMusicByAlbumName, with the parent directory path as the only bound
     * argument.
     */
    public List<MusicInfo> getMusicByParentPath(String parentPath) {
        List<MusicInfo> list = new ArrayList<>();
        this.database.beginTransaction();
        Cursor cursor = null;
        try {
            cursor = this.database.rawQuery(StringDecoder.decode(new byte[]{}, new byte[]{}), new String[]{parentPath});
            list = readMusic(cursor);
            this.database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            this.database.endTransaction();
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * Here the suffix is spliced into the SQL text itself, not bound as an argument. Each single
     * quote is doubled first, as SQL string literals require: a suffix of "O'Brien" becomes
     * "O''Brien", so the quote cannot end the literal early.
     */
    public List<MusicInfo> getMusicByPathSuffix(String suffix) {
        List<MusicInfo> list = new ArrayList<>();
        this.database.beginTransaction();
        Cursor cursor = null;
        try {
            cursor = this.database.rawQuery(StringDecoder.decode(new byte[]{}, new byte[]{}) + suffix.replace("'", "''")
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + StringDecoder.decode(new byte[]{}, new byte[]{}), null);
            list = readMusic(cursor);
            this.database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            this.database.endTransaction();
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * Reads an id column from each matching row and loads every song separately with getMusicById.
     * The result keeps the query's row order, and one query runs per entry.
     */
    public List<MusicInfo> getMusicByPlaylist(int listid) {
        List<MusicInfo> musicList = new ArrayList<>();
        this.database.beginTransaction();
        Cursor cursor = null;
        try {
            cursor = this.database.rawQuery(StringDecoder.decode(new byte[]{}, new byte[]{}), new String[]{listid + ""});
            while (cursor.moveToNext()) {
                int musicId = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
                // getMusicById opens its own transaction, which nests inside this one. If an id
                // has no song row, getMusicById returns null and that null is added to the list as
                // it is.
                musicList.add(getMusicById(musicId));
            }
            this.database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            this.database.endTransaction();
            if (cursor != null) {
                cursor.close();
            }
        }
        return musicList;
    }

    public List<MusicInfo> getMusicBySinger(String singer) {
        List<MusicInfo> list = new ArrayList<>();
        this.database.beginTransaction();
        Cursor cursor = null;
        try {
            cursor = this.database.rawQuery(StringDecoder.decode(new byte[]{}, new byte[]{}), new String[]{singer});
            list = readMusic(cursor);
            this.database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            this.database.endTransaction();
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * Filters getAllMusic in memory rather than in SQL. Both sides are lower-cased with
     * Locale.ROOT, so the match ignores case without depending on the device locale. For example,
     * the key "LOVE" matches the name "Love Story". An empty key matches every song.
     */
    public List<MusicInfo> searchMusic(String key) {
        List<MusicInfo> list = new ArrayList<>();
        for (MusicInfo musicInfo : getAllMusic()) {
            if (musicInfo.getName().toLowerCase(Locale.ROOT).contains(key.toLowerCase(Locale.ROOT))) {
                list.add(musicInfo);
            }
        }
        return list;
    }

    /**
     * Counts rows using a decoded query and a decoded bound argument. There is no try or finally
     * here, so a failing query throws and the cursor is only closed on success.
     */
    public int getFavouriteCount() {
        Cursor c = this.database.rawQuery(StringDecoder.decode(new byte[]{}, new byte[]{}),
                new String[]{StringDecoder.decode(new byte[]{}, new byte[]{})});
        c.moveToFirst();
        int num = c.getInt(0);
        c.close();
        return num;
    }

    /**
     * Loads every song with a decoded sort order. It is used by searchMusic and
     * getLatestAddedMusicList.
     */
    public List<MusicInfo> getAllMusic() {
        List<MusicInfo> list = new ArrayList<>();
        this.database.beginTransaction();
        Cursor cursor = null;
        try {
            cursor = this.database.query(StringDecoder.decode(new byte[]{}, new byte[]{}), null, null, null, null, null,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            list = readMusic(cursor);
            this.database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            this.database.endTransaction();
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * Searches singer rows by wrapping the key between two decoded fragments and binding the
     * result. readSingers may also write repaired art paths, and these commit with this
     * transaction.
     */
    public List<SingerInfo> searchSingers(String key) {
        List<SingerInfo> list = new ArrayList<>();
        this.database.beginTransaction();
        Cursor cursor = null;
        try {
            cursor = this.database.query(StringDecoder.decode(new byte[]{}, new byte[]{}), null,
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    new String[]{StringDecoder.decode(new byte[]{}, new byte[]{}) + key
                            + StringDecoder.decode(new byte[]{}, new byte[]{})}, null, null, null);
            list = readSingers(cursor);
            this.database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            this.database.endTransaction();
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * Returns the first column of the first row for the given singer. A failure throws, since
     * there is no catch.
     */
    public int getMusicCountBySinger(String singer) {
        Cursor cursor = this.database.rawQuery(StringDecoder.decode(new byte[]{}, new byte[]{}), new String[]{singer});
        cursor.moveToFirst();
        int count = cursor.getInt(0);
        cursor.close();
        return count;
    }

    /**
     * Loads one song by id. When no row matches, readMusic returns an empty list, get(0) throws
     * IndexOutOfBoundsException, the catch prints it and the method returns null. Callers must
     * therefore handle a null result.
     */
    public MusicInfo getMusicById(int id) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        MusicInfo musicInfo = null;
        this.database.beginTransaction();
        Cursor cursor = null;
        try {
            cursor = this.database.query(StringDecoder.decode(new byte[]{}, new byte[]{}), null,
                    StringDecoder.decode(new byte[]{}, new byte[]{}), new String[]{id + ""}, null, null, null);
            // The transaction is marked successful only after get(0) succeeds. An id with no row
            // rolls back and changes nothing.
            musicInfo = readMusic(cursor).get(0);
            this.database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            this.database.endTransaction();
            if (cursor != null) {
                cursor.close();
            }
        }
        return musicInfo;
    }

    /**
     * Inserts each grouped singer whose name is not yet stored. If the list holds the same name
     * twice, the first copy is inserted, and the second then finds it and is skipped.
     */
    public final void freshSingers(List<SingerInfo> singerInfos) {
        for (SingerInfo singerInfo : singerInfos) {
            if (!singerExists(singerInfo.getName())) {
                insertSinger(singerInfo);
            }
        }
    }

    /**
     * Reconciles stored singer rows against freshly grouped ones by name. A stored singer absent
     * from the new list is deleted. A stored singer whose count differs gets the new count, and
     * setSingerCount deletes the row instead when that count is 0. Singers only in the new list
     * are not handled here; freshSingers adds them afterwards.
     */
    public final void syncSingers(List<SingerInfo> singerInfos) {
        List<SingerInfo> sheetSingers = getAllSingers();
        Map<String, SingerInfo> m = new HashMap<>();
        for (SingerInfo singerInfo : singerInfos) {
            // If two entries share a name, the later one replaces the earlier one in the map, so
            // its count is the one compared.
            m.put(singerInfo.getName(), singerInfo);
        }
        for (SingerInfo sheetSinger : sheetSingers) {
            String name = sheetSinger.getName();
            if (m.get(name) == null) {
                deleteSinger(name);
            } else {
                int count = m.get(name).getCount();
                if (sheetSinger.getCount() != count) {
                    setSingerCount(sheetSinger.getName(), count);
                }
            }
        }
    }

    /**
     * Adds each grouped album whose name and singer pair is not yet stored. An album name that
     * recurs under another singer is treated as a separate album.
     */
    public final void freshAlbums(List<AlbumInfo> albumInfos) {
        for (AlbumInfo albumInfo : albumInfos) {
            if (!albumExists(albumInfo.getName(), albumInfo.getSinger())) {
                insertAlbum(albumInfo);
            }
        }
    }

    /**
     * Reconciles stored albums with the new grouping, matched by AlbumInfo.code() rather than by
     * name. An album with no matching code is deleted by name and singer. An album whose count
     * changed is recounted by name only, through setAlbumCount.
     */
    public final void syncAlbums(List<AlbumInfo> albumInfos) {
        List<AlbumInfo> sheetAlbums = getAllAlbums();
        Map<Integer, AlbumInfo> m = new HashMap<>();
        for (AlbumInfo albumInfo : albumInfos) {
            // Entries with equal codes collapse, and the last one is kept.
            m.put(albumInfo.code(), albumInfo);
        }
        for (AlbumInfo sheetAlbum : sheetAlbums) {
            AlbumInfo sameAlbum = m.get(sheetAlbum.code());
            if (sameAlbum == null) {
                deleteAlbum(sheetAlbum.getName(), sheetAlbum.getSinger());
            } else if (sheetAlbum.getCount() != sameAlbum.getCount()) {
                setAlbumCount(sheetAlbum.getName(), sameAlbum.getCount());
            }
        }
    }

    /**
     * Inserts one singer row. Its id column is computed here: the integer from the first row of a
     * decoded query plus one, or 1 when that query returns no rows. For example, a result of 7
     * gives 8. Any exception, including a failed insert, is printed and swallowed.
     */
    public final void insertSinger(SingerInfo singerInfo) {
        Cursor cursor = null;
        ContentValues values = new ContentValues();
        try {
            values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), singerInfo.getName());
            values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.valueOf(singerInfo.getCount()));
            values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), singerInfo.getImageArtUri());
            cursor = this.database.rawQuery(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
            // Calling moveToFirst inside the expression also covers the empty-result case without
            // a separate check.
            values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.valueOf(cursor.moveToFirst() ? cursor.getInt(0) + 1 : 1));
            this.database.insert(StringDecoder.decode(new byte[]{}, new byte[]{}), null, values);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Builds an album row the same way as insertSinger, with name, singer, count, art path and
     * album id, and the id is again the queried integer plus one, or 1.
     */
    public final void insertAlbum(AlbumInfo albumInfo) {
        Cursor cursor = null;
        ContentValues values = new ContentValues();
        try {
            values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), albumInfo.getName());
            values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), albumInfo.getSinger());
            values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.valueOf(albumInfo.getCount()));
            values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), albumInfo.getImageArtUri());
            values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), albumInfo.getAlbumId());
            cursor = this.database.rawQuery(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
            values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.valueOf(cursor.moveToFirst() ? cursor.getInt(0) + 1 : 1));
            this.database.insert(StringDecoder.decode(new byte[]{}, new byte[]{}), null, values);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Converts the song with toContentValues, then adds an id computed as in insertSinger: first
     * row's integer plus one, or 1 when there are no rows. Errors are printed and swallowed, so a
     * failed insert is silent.
     */
    public void insertMusic(MusicInfo musicInfo) {
        Cursor cursor = null;
        try {
            ContentValues values = toContentValues(musicInfo);
            cursor = this.database.rawQuery(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
            values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.valueOf(cursor.moveToFirst() ? cursor.getInt(0) + 1 : 1));
            this.database.insert(StringDecoder.decode(new byte[]{}, new byte[]{}), null, values);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Looks up a song row by path and reports whether one exists. When it exists and a decoded
     * column is empty, meaning null or "" as tested by TextUtils.isEmpty, it stores the given
     * media URI and song id with the same where clause. An existing non-empty value is never
     * overwritten.
     */
    public final boolean fillMusicMediaStore(String path, String mediaUri, long songId) {
        boolean found;
        String where = StringDecoder.decode(new byte[]{}, new byte[]{});
        Cursor c = this.database.query(StringDecoder.decode(new byte[]{}, new byte[]{}), null, where,
                new String[]{path}, null, null, null);
        // A null cursor is treated as not found.
        if (c != null && c.moveToFirst()) {
            found = true;
        } else {
            found = false;
        }
        if (found && TextUtils.isEmpty(c.getString(c.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{}))))) {
            ContentValues values = new ContentValues();
            values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mediaUri);
            values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Long.valueOf(songId));
            this.database.update(StringDecoder.decode(new byte[]{}, new byte[]{}), values, where, new String[]{path});
        }
        c.close();
        return found;
    }

    /**
     * Either fills in media fields on a row that already exists for the path, or inserts the song
     * as new. Calling this twice with the same list therefore inserts no duplicates by path.
     */
    public void insertMusicList(List<MusicInfo> musicInfos) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        for (MusicInfo musicInfo : musicInfos) {
            if (!fillMusicMediaStore(musicInfo.getPath(), musicInfo.getUri(), musicInfo.getSongId())) {
                insertMusic(musicInfo);
            }
        }
    }

    /**
     * Reports emptiness from the integer in the first column of a decoded query. Only a value
     * above 0 makes the result false. Any exception leaves the default of true, so a failing query
     * reads as an empty library.
     */
    public boolean isEmpty() {
        boolean empty = true;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        this.database.beginTransaction();
        Cursor cursor = null;
        try {
            cursor = this.database.rawQuery(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
            cursor.moveToFirst();
            if (cursor.getInt(0) > 0) {
                empty = false;
            }
            this.database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            this.database.endTransaction();
            if (cursor != null) {
                cursor.close();
            }
        }
        return empty;
    }

    /**
     * True when at least one row matches both the list id and the music id, which are bound in
     * that order.
     */
    public boolean isInPlaylist(int listId, int musicId) {
        Cursor c = this.database.query(StringDecoder.decode(new byte[]{}, new byte[]{}), null,
                StringDecoder.decode(new byte[]{}, new byte[]{}), new String[]{listId + "", musicId + ""}, null, null, null);
        boolean exists = c.moveToFirst();
        c.close();
        return exists;
    }

    /**
     * True only when a non-null cursor has at least one row for the name and singer pair. The
     * cursor is closed only when it is not null.
     */
    public final boolean albumExists(String name, String singer) {
        boolean exists = true;
        Cursor c = this.database.query(StringDecoder.decode(new byte[]{}, new byte[]{}), null,
                StringDecoder.decode(new byte[]{}, new byte[]{}), new String[]{name, singer}, null, null, null);
        if(c!=null){
        	if(!c.moveToFirst()){
        		exists = false;
        	}
        	c.close();
        }else{
        	exists = false;
        }
        return exists;
    }

    /**
     * Same existence test as albumExists, keyed on the singer name alone.
     */
    public final boolean singerExists(String name) {
        Cursor c = this.database.query(StringDecoder.decode(new byte[]{}, new byte[]{}), null,
                StringDecoder.decode(new byte[]{}, new byte[]{}), new String[]{name}, null, null, null);

        boolean exists = false;
        if(c!=null){
	        if(c.moveToFirst()){
	        	exists = true;
	        }
        }
        c.close();
        return exists;
    }

    /**
     * Maps a song to 13 columns: name, singer, album, duration, path, parent path, love flag,
     * first letter, art path, add time, song id, media URI and album id. The id column is added
     * later by insertMusic. If a getter throws partway, the values gathered so far are still
     * returned.
     */
    public ContentValues toContentValues(MusicInfo musicInfo) {
        ContentValues values = new ContentValues();
        try {
            values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), musicInfo.getName());
            values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), musicInfo.getSinger());
            values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), musicInfo.getAlbum());
            values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Long.valueOf(musicInfo.getDuration()));
            values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), musicInfo.getPath());
            values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), musicInfo.getParentPath());
            values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.valueOf(musicInfo.getLove()));
            values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), musicInfo.getFirstLetter());
            values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), musicInfo.getImageArtUri());
            values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Long.valueOf(musicInfo.getAddTime()));
            values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Long.valueOf(musicInfo.getSongId()));
            values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), musicInfo.getUri());
            values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), musicInfo.getAlbumId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return values;
    }

    /**
     * Runs a decoded statement first, then deletes the row matching the list id and the music id,
     * which are bound in that order. It returns the number of rows deleted, or 0 if the delete
     * threw. The execSQL call sits outside the try, so its failure propagates.
     */
    public int deletePlaylistEntry(int musicId, int listId) {
        this.database.execSQL(StringDecoder.decode(new byte[]{}, new byte[]{}));
        int count = 0;
        try {
            count = this.database.delete(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}), new String[]{listId + "", musicId + ""});
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }

    /**
     * Loads several songs in one query. The ids array is passed as the selection arguments, so the
     * where clause built here must carry one placeholder per id, because SQLite rejects a mismatch
     * between arguments and placeholders.
     */
    public List<MusicInfo> getMusicByIds(String[] ids) {
        StringBuffer orderBy = new StringBuffer();
        orderBy.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        StringBuffer where = new StringBuffer();
        where.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Each id is appended into the sort text together with its index n. For example, the ids
        // {"12","5"} add 12 paired with 0 and 5 paired with 1, so the ordering can follow the
        // caller's array. The ids are put into the SQL text directly, so they must be numeric.
        for (int n = 0; n < ids.length; n++) {
            String musicId = ids[n];
            where.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            orderBy.append(StringDecoder.decode(new byte[]{}, new byte[]{}) + musicId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + n);
        }
        orderBy.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Replaces the final character of the where text with a decoded closing fragment, so the
        // separator left by the last appended fragment is dropped.
        String selection = where.replace(where.length() - 1, where.length(),
                StringDecoder.decode(new byte[]{}, new byte[]{})).toString();
        String sortOrder = orderBy.toString();
        List<MusicInfo> songList = new ArrayList<>();
        Cursor c = null;
        this.database.beginTransaction();
        try {
            c = this.database.query(StringDecoder.decode(new byte[]{}, new byte[]{}), null, selection, ids, null, null, sortOrder);
            songList = readMusic(c);
            this.database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            this.database.endTransaction();
            if (c != null) {
                c.close();
            }
        }
        return songList;
    }

    /**
     * Inserts one list and music pairing with no duplicate check. Use isInPlaylist first when the
     * pair must be unique. The insert result is ignored.
     */
    public void addToPlaylist(int listId, int musicId) {
        ContentValues values = new ContentValues();
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.valueOf(listId));
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.valueOf(musicId));
        this.database.insert(StringDecoder.decode(new byte[]{}, new byte[]{}), null, values);
    }

    /**
     * Imports new songs, then rebuilds singer and album rows from the whole library, all in one
     * outer transaction. Every helper called here either swallows its own errors or, like
     * getSortedMusic, opens a nested transaction. An inner transaction that ends without being
     * marked successful rolls back the entire refresh, including the inserted songs.
     */
    public void refreshLibrary(List<MusicInfo> newMusic) {
        this.database.beginTransaction();
        try {
            insertMusicList(newMusic);
            // Re-reads the whole library after the insert, so the grouping includes the new songs
            // and any rows that were already stored.
            List<MusicInfo> musicInfoList = getSortedMusic();
            List<SingerInfo> singers = MusicGrouping.groupBySinger(musicInfoList);
            // Syncing comes before inserting, so rows added by freshSingers are not re-read,
            // deleted or recounted in the same pass.
            syncSingers(singers);
            freshSingers(singers);
            ArrayList<AlbumInfo> albums = MusicGrouping.groupByAlbum(musicInfoList);
            syncAlbums(albums);
            freshAlbums(albums);
            this.database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Rebuilds only the singer rows from the current songs, in the same sync-then-insert order as
     * refreshLibrary and inside one transaction.
     */
    public void refreshSingers() {
        this.database.beginTransaction();
        try {
            List<MusicInfo> allSongs = getSortedMusic();
            List<SingerInfo> groupedSingers = MusicGrouping.groupBySinger(allSongs);
            syncSingers(groupedSingers);
            freshSingers(groupedSingers);
            this.database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Rebuilds only the album rows, in the same sync-then-insert order and inside one transaction.
     */
    public void refreshAlbums() {
        this.database.beginTransaction();
        try {
            ArrayList<AlbumInfo> albums = MusicGrouping.groupByAlbum(getSortedMusic());
            syncAlbums(albums);
            freshAlbums(albums);
            this.database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Runs a decoded statement, then issues three deletes, each with the music id as its only
     * argument. There is no transaction or catch here, so the first failure stops the remaining
     * deletes and throws.
     */
    public void deleteMusic(int musicId) {
        this.database.execSQL(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.database.delete(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}), new String[]{musicId + ""});
        this.database.delete(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}), new String[]{musicId + ""});
        this.database.delete(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}), new String[]{musicId + ""});
    }

    /**
     * Loads songs using a decoded where with no arguments and a decoded sort order.
     */
    public List<MusicInfo> getPlayedMusicList() {
        List<MusicInfo> musicList = new ArrayList<>();
        this.database.beginTransaction();
        Cursor cursor = null;
        try {
            cursor = this.database.query(StringDecoder.decode(new byte[]{}, new byte[]{}), null,
                    StringDecoder.decode(new byte[]{}, new byte[]{}), null, null, null,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            musicList = readMusic(cursor);
            this.database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            this.database.endTransaction();
            if (cursor != null) {
                cursor.close();
            }
        }
        return musicList;
    }

    /**
     * Sorts getAllMusic by add time, newest first. Long.compare(b, a) reverses the natural order:
     * with add times of 100 for a and 200 for b, b comes first. The sort works in memory on the
     * list getAllMusic returned.
     */
    public List<MusicInfo> getLatestAddedMusicList() {
        List<MusicInfo> musicList = getAllMusic();
        Collections.sort(musicList, (a, b) -> Long.compare(b.getAddTime(), a.getAddTime()));
        return musicList;
    }

    /**
     * Records a play time for a song. Ids -1 and 0 are ignored. If the first row of a one-column
     * lookup holds this id, its time column is updated to now. If there is no row, or the first
     * row holds a different value, a new row with the id and the current time is inserted.
     */
    public void recordPlayed(int musicId) {
        String where = StringDecoder.decode(new byte[]{}, new byte[]{}) + musicId;
        if (musicId != -1 && musicId != 0) {
            ContentValues values = new ContentValues();
            this.database.beginTransaction();
            Cursor cursor = null;
            try {
                cursor = this.database.query(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        new String[]{StringDecoder.decode(new byte[]{}, new byte[]{})},
                        StringDecoder.decode(new byte[]{}, new byte[]{}), new String[]{musicId + ""}, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    // Compares the returned value with musicId rather than trusting that a row
                    // exists. For example, musicId 9 with a first row holding 9 leads to an
                    // update, while a row holding 4 leads to an insert.
                    if (cursor.getInt(0) == musicId) {
                        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Long.valueOf(System.currentTimeMillis()));
                        this.database.update(StringDecoder.decode(new byte[]{}, new byte[]{}), values,
                                StringDecoder.decode(new byte[]{}, new byte[]{}), new String[]{musicId + ""});
                    } else {
                        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.valueOf(musicId));
                        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Long.valueOf(System.currentTimeMillis()));
                        this.database.insert(StringDecoder.decode(new byte[]{}, new byte[]{}), null, values);
                    }
                } else {
                    values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.valueOf(musicId));
                    values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Long.valueOf(System.currentTimeMillis()));
                    this.database.insert(StringDecoder.decode(new byte[]{}, new byte[]{}), null, values);
                }
                this.database.setTransactionSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                this.database.endTransaction();
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
    }

    /**
     * Counts songs under one parent path from the first column of a decoded query. There is no
     * catch, so a failure throws into the caller's loop.
     */
    public final int getFolderSongCount(String parentPath) {
        int count = 0;
        Cursor cursor = this.database.rawQuery(StringDecoder.decode(new byte[]{}, new byte[]{}), new String[]{parentPath});
        cursor.moveToFirst();
        count = cursor.getInt(0);
        cursor.close();
        return count;
    }

    /**
     * Builds one FolderInfo for each row of a decoded query. It reads the path column from the
     * row, runs one extra count query per folder, and takes the display name from the last path
     * segment. For example, "/storage/Music/Rock" gives the name "Rock". A failure midway prints
     * the error and returns the folders collected so far.
     */
    public List<FolderInfo> getFolders() {
        List<FolderInfo> list = new ArrayList<>();
        this.database.beginTransaction();
        Cursor cursor = null;
        try {
            cursor = this.database.rawQuery(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String parentPath = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    int folderSongCount = getFolderSongCount(parentPath);
                    String name = new File(parentPath).getName();
                    FolderInfo folderInfo = new FolderInfo();
                    folderInfo.setPath(parentPath);
                    folderInfo.setCount(folderSongCount);
                    folderInfo.setName(name);
                    list.add(folderInfo);
                }
            }
            this.database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            this.database.endTransaction();
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * Loads songs matching a decoded where with a decoded bound argument. An exception yields an
     * empty list.
     */
    public List<MusicInfo> getFavouriteMusicList() {
        List<MusicInfo> musicList = new ArrayList<>();
        this.database.beginTransaction();
        Cursor cursor = null;
        try {
            cursor = this.database.query(StringDecoder.decode(new byte[]{}, new byte[]{}), null,
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    new String[]{StringDecoder.decode(new byte[]{}, new byte[]{})}, null, null, null);
            musicList = readMusic(cursor);
            this.database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            this.database.endTransaction();
            if (cursor != null) {
                cursor.close();
            }
        }
        return musicList;
    }

    /**
     * Stores a new album count. A count of 0 deletes the matching rows instead of keeping an album
     * with no songs. Rows are matched by album name only.
     */
    public void setAlbumCount(String album, int count) {
        if (count == 0) {
            this.database.delete(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}), new String[]{album});
            return;
        }
        ContentValues values = new ContentValues();
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.valueOf(count));
        this.database.update(StringDecoder.decode(new byte[]{}, new byte[]{}), values,
                StringDecoder.decode(new byte[]{}, new byte[]{}), new String[]{album});
    }

    /**
     * The same rule for singers: a count of 0 deletes the row, and any other count is written into
     * it.
     */
    public void setSingerCount(String singer, int count) {
        if (count == 0) {
            this.database.delete(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}), new String[]{singer});
            return;
        }
        ContentValues values = new ContentValues();
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.valueOf(count));
        this.database.update(StringDecoder.decode(new byte[]{}, new byte[]{}), values,
                StringDecoder.decode(new byte[]{}, new byte[]{}), new String[]{singer});
    }

    /**
     * Loads every singer row with no filter or order. readSingers returns null only for a null
     * cursor, and the query does not return one, so callers normally get a list.
     */
    public List<SingerInfo> getAllSingers() {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        List<SingerInfo> list = new ArrayList<>();
        this.database.beginTransaction();
        Cursor cursor = null;
        try {
            cursor = this.database.query(StringDecoder.decode(new byte[]{}, new byte[]{}), null, null, null, null, null, null);
            list = readSingers(cursor);
            this.database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            this.database.endTransaction();
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * Builds singer beans from the cursor and closes it in finally. The result is null when the
     * cursor is null and may be partial if a row throws. An art path is replaced with
     * AlbumArtHelper.nextRandomAlbumArt and saved through updateSingerImageUri when it is empty.
     * It is also replaced when it neither starts with a decoded prefix nor names an existing file.
     */
    public final List<SingerInfo> readSingers(Cursor cursor) {
        List<SingerInfo> list = null;
        if (cursor != null) {
            try {
                list = new ArrayList<>();
                while (cursor.moveToNext()) {
                    int id = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    int count = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    String imageArtUri = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    String singer = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    if (TextUtils.isEmpty(imageArtUri)) {
                        imageArtUri = AlbumArtHelper.nextRandomAlbumArt();
                        updateSingerImageUri(id + "", imageArtUri);
                    } else if (!(imageArtUri.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) || new File(imageArtUri).exists())) {
                        imageArtUri = AlbumArtHelper.nextRandomAlbumArt();
                        updateSingerImageUri(id + "", imageArtUri);
                    }
                    SingerInfo singerInfo = new SingerInfo();
                    singerInfo.setId(id);
                    singerInfo.setName(singer);
                    singerInfo.setCount(count);
                    singerInfo.setImageArtUri(imageArtUri);
                    list.add(singerInfo);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * Builds album beans in the same way as readSingers, including the art repair written back
     * through updateAlbumImageUri. The album id column is read as an int and stored on the bean as
     * its decimal string.
     */
    public final List<AlbumInfo> readAlbums(Cursor cursor) {
        List<AlbumInfo> list = null;
        if (cursor != null) {
            try {
                list = new ArrayList<>();
                while (cursor.moveToNext()) {
                    int id = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    int count = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    String imageArtUri = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    String album = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    String singer = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    if (TextUtils.isEmpty(imageArtUri)) {
                        imageArtUri = AlbumArtHelper.nextRandomAlbumArt();
                        updateAlbumImageUri(id + "", imageArtUri);
                    } else if (!imageArtUri.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        if (!new File(imageArtUri).exists()) {
                            imageArtUri = AlbumArtHelper.nextRandomAlbumArt();
                            updateAlbumImageUri(id + "", imageArtUri);
                        }
                    }
                    int albumId = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    AlbumInfo albumInfo = new AlbumInfo();
                    albumInfo.setId(id);
                    albumInfo.setName(album);
                    albumInfo.setSinger(singer);
                    albumInfo.setCount(count);
                    albumInfo.setImageArtUri(imageArtUri);
                    albumInfo.setAlbumId(albumId + "");
                    list.add(albumInfo);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * Loads every album row, unfiltered and unsorted, and passes them through readAlbums. Any
     * repaired art paths commit with this transaction.
     */
    public List<AlbumInfo> getAllAlbums() {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        List<AlbumInfo> list = new ArrayList<>();
        this.database.beginTransaction();
        Cursor cursor = null;
        try {
            cursor = this.database.query(StringDecoder.decode(new byte[]{}, new byte[]{}), null, null, null, null, null, null);
            list = readAlbums(cursor);
            this.database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            this.database.endTransaction();
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * Deletes the rows matching the list id through a decoded table and where clause. There is no
     * catch, so errors propagate.
     */
    public void deletePlayList(int listId) {
        this.database.delete(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}), new String[]{listId + ""});
    }

    /**
     * Overwrites three text columns of one song, chosen by the string id. The grouped singer and
     * album rows are not touched here; refreshSingers or refreshAlbums bring them in line.
     */
    public void updateMusicInfo(String title, String artist, String album, String id) {
        ContentValues musicValues = new ContentValues();
        musicValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), title);
        musicValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), artist);
        musicValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), album);
        this.database.update(StringDecoder.decode(new byte[]{}, new byte[]{}), musicValues,
                StringDecoder.decode(new byte[]{}, new byte[]{}), new String[]{id});
    }

    /**
     * Writes one art path for a song id. readMusic calls this while it is still reading, inside
     * the caller's transaction.
     */
    public void updateImageUri(String id, String imageUri) {
        ContentValues musicValues = new ContentValues();
        musicValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), imageUri);
        this.database.update(StringDecoder.decode(new byte[]{}, new byte[]{}), musicValues,
                StringDecoder.decode(new byte[]{}, new byte[]{}), new String[]{id});
    }

    /**
     * Writes one art path for a singer id. readSingers calls it during its read loop.
     */
    public void updateSingerImageUri(String id, String imageUri) {
        ContentValues musicValues = new ContentValues();
        musicValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), imageUri);
        this.database.update(StringDecoder.decode(new byte[]{}, new byte[]{}), musicValues,
                StringDecoder.decode(new byte[]{}, new byte[]{}), new String[]{id});
    }

    /**
     * Writes one art path for an album id. readAlbums calls it during its read loop.
     */
    public void updateAlbumImageUri(String id, String imageUri) {
        ContentValues values = new ContentValues();
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), imageUri);
        this.database.update(StringDecoder.decode(new byte[]{}, new byte[]{}), values,
                StringDecoder.decode(new byte[]{}, new byte[]{}), new String[]{id});
    }

    /**
     * Loads every song with a decoded sort order. The refresh methods group this list, and
     * cleanupOrphans iterates over it.
     */
    public List<MusicInfo> getSortedMusic() {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        List<MusicInfo> list = new ArrayList<>();
        this.database.beginTransaction();
        Cursor cursor = null;
        try {
            cursor = this.database.query(StringDecoder.decode(new byte[]{}, new byte[]{}), null, null, null, null, null,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            list = readMusic(cursor);
            this.database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            this.database.endTransaction();
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * Turns each cursor row into a MusicInfo, reading 14 columns by name, and closes the cursor in
     * finally. The result is an empty list for a null cursor. If a row throws, the beans built
     * before it are still returned. Duration is read with getString, and SQLite returns the text
     * form of a stored number.
     */
    public List<MusicInfo> readMusic(Cursor cursor) {
        List<MusicInfo> list = new ArrayList<>();
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    int id = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    String name = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    String singer = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    String album = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    String duration = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    String path = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    String parentPath = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    int love = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    long addTime = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    String firstLetter = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    String imageArtUri = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    int songId = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    int albumId = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    String mediaUri = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    // Repairs a missing art path with a random art and saves it at once. Because
                    // of this, reading songs changes the database, and the next read sees the same
                    // art.
                    if (TextUtils.isEmpty(imageArtUri)) {
                        imageArtUri = AlbumArtHelper.nextRandomAlbumArt();
                        updateImageUri(id + "", imageArtUri);
                    } else if (!(imageArtUri.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) || new File(imageArtUri).exists())) {
                        imageArtUri = AlbumArtHelper.nextRandomAlbumArt();
                        updateImageUri(id + "", imageArtUri);
                    }
                    MusicInfo musicInfo = new MusicInfo();
                    musicInfo.setId(id);
                    musicInfo.setName(name);
                    musicInfo.setSinger(singer);
                    musicInfo.setAlbum(album);
                    musicInfo.setPath(path);
                    musicInfo.setParentPath(parentPath);
                    musicInfo.setLove(love);
                    musicInfo.setDuration(duration);
                    musicInfo.setFirstLetter(firstLetter);
                    musicInfo.setImageArtUri(imageArtUri);
                    musicInfo.setAddTime(addTime);
                    musicInfo.setSongId(songId);
                    musicInfo.setUri(mediaUri);
                    musicInfo.setAlbumId(albumId);
                    list.add(musicInfo);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * Goes through every song from getSortedMusic. For each one it calls deleteMusic, then deletes
     * rows bound to that song's singer and rows bound to its album. There is no outer transaction,
     * so an exception stops the loop and leaves the earlier deletions in place.
     */
    public void cleanupOrphans() {
        for (MusicInfo musicInfo : getSortedMusic()) {
            int musicId = musicInfo.getId();
            String singer = musicInfo.getSinger();
            String album = musicInfo.getAlbum();
            deleteMusic(musicId);
            this.database.delete(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}), new String[]{singer});
            this.database.delete(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}), new String[]{album});
        }
    }

    /**
     * Builds a map from an id column to a time column over every row of a decoded table. If ids
     * repeat, the last row read wins. An exception returns whatever was collected before it.
     */
    public Map<Integer, Long> getPlayRecords() {
        Map<Integer, Long> addTimes = new HashMap<>();
        this.database.beginTransaction();
        Cursor cursor = null;
        try {
            cursor = this.database.query(StringDecoder.decode(new byte[]{}, new byte[]{}), null, null, null, null, null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    addTimes.put(cursor.getInt(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{}))),
                            Long.valueOf(cursor.getLong(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})))));
                }
            }
            this.database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            this.database.endTransaction();
            if (cursor != null) {
                cursor.close();
            }
        }
        return addTimes;
    }

    /**
     * Loads the songs whose ids are the map's keys and gives each one its time from the map. One
     * placeholder fragment is appended per key, and the keys are bound in the map's own iteration
     * order. The final character is then replaced with a decoded closing fragment.
     */
    public List<MusicInfo> getMusicListByRecords(Map<Integer, Long> kv) {
        StringBuffer where = new StringBuffer();
        where.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Set<Integer> keys = kv.keySet();
        String[] tKeys = new String[keys.size()];
        int index = 0;
        for (int key : keys) {
            where.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // tKeys is filled in the same loop that appends the fragments, so the bound arguments
            // line up with the placeholders one for one.
            tKeys[index] = key + "";
            index++;
        }
        String selection = where.replace(where.length() - 1, where.length(),
                StringDecoder.decode(new byte[]{}, new byte[]{})).toString();
        List<MusicInfo> list = new ArrayList<>();
        Cursor cursor = null;
        this.database.beginTransaction();
        try {
            cursor = this.database.query(StringDecoder.decode(new byte[]{}, new byte[]{}), null, selection, tKeys, null, null, null);
            // The rows come back in the query's order, not in the map's order, so callers sort by
            // the attached times if they need an order.
            list = readMusicWithTime(cursor, kv);
            this.database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            this.database.endTransaction();
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * Like readMusic, but it reads 10 columns, skipping song id, album id, media URI and the
     * stored add time. It does not repair art paths. The add time comes from the given map under
     * the song id. Returns null for a null cursor.
     */
    public List<MusicInfo> readMusicWithTime(Cursor cursor, Map<Integer, Long> addTimes) {
        List<MusicInfo> list = null;
        if (cursor != null) {
            try {
                list = new ArrayList<>();
                while (cursor.moveToNext()) {
                    int id = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    String name = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    String singer = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    String album = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    String duration = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    String path = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    String parentPath = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    int love = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    String firstLetter = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    String imageArtUri = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    MusicInfo musicInfo = new MusicInfo();
                    musicInfo.setId(id);
                    musicInfo.setName(name);
                    musicInfo.setSinger(singer);
                    musicInfo.setAlbum(album);
                    musicInfo.setPath(path);
                    musicInfo.setParentPath(parentPath);
                    musicInfo.setLove(love);
                    musicInfo.setDuration(duration);
                    musicInfo.setFirstLetter(firstLetter);
                    musicInfo.setImageArtUri(imageArtUri);
                    musicInfo.setAddTime(addTimes.get(id));
                    list.add(musicInfo);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * Writes one art column for a song id through a decoded table and where clause, with no
     * transaction or catch.
     */
    public void updateMusicArt(String id, String artUri) {
        ContentValues values = new ContentValues();
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), artUri);
        this.database.update(StringDecoder.decode(new byte[]{}, new byte[]{}), values,
                StringDecoder.decode(new byte[]{}, new byte[]{}), new String[]{id});
    }

    /**
     * Lists every playlist row in a decoded order. Each id column is parsed from its text form
     * with Integer.valueOf, and a non-numeric value throws. The song count comes from the row
     * count of a second query per playlist, and that second cursor is closed at once.
     */
    public List<PlayListInfo> getPlayLists() {
        List<PlayListInfo> list = new ArrayList<>();
        Cursor cursor = this.database.query(StringDecoder.decode(new byte[]{}, new byte[]{}), null, null, null, null, null,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        while (cursor.moveToNext()) {
            String imageArtUri = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
            PlayListInfo playListInfo = new PlayListInfo();
            int value = Integer.valueOf(cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})))).intValue();
            playListInfo.setId(value);
            playListInfo.setName(cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{}))));
            Cursor songCursor = this.database.query(StringDecoder.decode(new byte[]{}, new byte[]{}), null,
                    StringDecoder.decode(new byte[]{}, new byte[]{}), new String[]{value + ""}, null, null, null);
            playListInfo.setCount(songCursor.getCount());
            songCursor.close();
            playListInfo.setImageArtUri(imageArtUri);
            list.add(playListInfo);
        }
        cursor.close();
        return list;
    }

    /**
     * Inserts a playlist with a random art path. It returns SQLiteDatabase.insert's row id, which
     * is -1 when the insert fails.
     */
    public long insertPlaylist(String name) {
        ContentValues values = new ContentValues();
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AlbumArtHelper.nextRandomAlbumArt());
        return this.database.insert(StringDecoder.decode(new byte[]{}, new byte[]{}), null, values);
    }

    /**
     * Writes the love flag of one song, chosen by the string id.
     */
    public void updateLoveStatus(String id, int loveStatus) {
        ContentValues values = new ContentValues();
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.valueOf(loveStatus));
        this.database.update(StringDecoder.decode(new byte[]{}, new byte[]{}), values,
                StringDecoder.decode(new byte[]{}, new byte[]{}), new String[]{id});
    }

    /**
     * Reads a count column from the first matching row and writes it back plus one, with the read
     * and write in one transaction. For example, a stored 4 becomes 5. If no row matches, reading
     * the first row throws, the catch prints it, and nothing is written.
     */
    public void incrementPlaylistCount(String listId) {
        this.database.beginTransaction();
        Cursor cursor = null;
        try {
            cursor = this.database.query(StringDecoder.decode(new byte[]{}, new byte[]{}), new String[0],
                    StringDecoder.decode(new byte[]{}, new byte[]{}), new String[]{listId}, null, null,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            cursor.moveToFirst();
            int count = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{}))) + 1;
            ContentValues values = new ContentValues();
            values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.valueOf(count));
            this.database.update(StringDecoder.decode(new byte[]{}, new byte[]{}), values,
                    StringDecoder.decode(new byte[]{}, new byte[]{}), new String[]{listId});
            this.database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            this.database.endTransaction();
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Renames one singer row by id. The songs' own singer column is not changed.
     */
    public void updateSingerName(String name, String id) {
        ContentValues values = new ContentValues();
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
        this.database.update(StringDecoder.decode(new byte[]{}, new byte[]{}), values,
                StringDecoder.decode(new byte[]{}, new byte[]{}), new String[]{id});
    }

    /**
     * Searches album rows with the key wrapped between two decoded fragments and bound as one
     * argument, then reads them through readAlbums.
     */
    public List<AlbumInfo> searchAlbums(String key) {
        List<AlbumInfo> list = new ArrayList<>();
        this.database.beginTransaction();
        Cursor cursor = null;
        try {
            cursor = this.database.query(StringDecoder.decode(new byte[]{}, new byte[]{}), null,
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    new String[]{StringDecoder.decode(new byte[]{}, new byte[]{}) + key
                            + StringDecoder.decode(new byte[]{}, new byte[]{})}, null, null, null);
            list = readAlbums(cursor);
            this.database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            this.database.endTransaction();
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * Deletes rows matching the album and singer pair, which are bound in that order.
     */
    public final void deleteAlbum(String album, String singer) {
        String where = StringDecoder.decode(new byte[]{}, new byte[]{});
        this.database.delete(StringDecoder.decode(new byte[]{}, new byte[]{}), where, new String[]{album, singer});
    }

    /**
     * Writes one art column for an album id.
     */
    public void updateAlbumArt(String id, String artUri) {
        ContentValues values = new ContentValues();
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), artUri);
        this.database.update(StringDecoder.decode(new byte[]{}, new byte[]{}), values,
                StringDecoder.decode(new byte[]{}, new byte[]{}), new String[]{id});
    }

    /**
     * Deletes rows matching the singer name, bound as the only argument.
     */
    public final void deleteSinger(String singerName) {
        String where = StringDecoder.decode(new byte[]{}, new byte[]{});
        this.database.delete(StringDecoder.decode(new byte[]{}, new byte[]{}), where, new String[]{singerName});
    }

    /**
     * Returns the first column of the first row of a decoded query, with the table name bound as
     * an argument, not spliced into the SQL. Failures throw.
     */
    public int getCountByName(String tableName) {
        Cursor cursor = this.database.rawQuery(StringDecoder.decode(new byte[]{}, new byte[]{}), new String[]{tableName});
        cursor.moveToFirst();
        int count = cursor.getInt(0);
        cursor.close();
        return count;
    }

    /**
     * Writes one art column for a singer id.
     */
    public void updateSingerArt(String id, String artUri) {
        ContentValues values = new ContentValues();
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), artUri);
        this.database.update(StringDecoder.decode(new byte[]{}, new byte[]{}), values,
                StringDecoder.decode(new byte[]{}, new byte[]{}), new String[]{id});
    }
}
