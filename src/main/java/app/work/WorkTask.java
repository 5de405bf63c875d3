/*
 * One AsyncTask class whose taskType decides every step and what target is cast to. Type 1 waits
 * up to one second for an ad data processor, builds a URL from the loader's request info, and
 * loads it in the loader's WebView. Type 0 works through a JobIntentService's queued work. Type 2
 * installs or replaces the bundled quiz database and saves its version. Type 3 builds the level
 * names, and any other type loads the question lists and the level for Oyun. After every type
 * except 1, onPostExecute runs updateUi, which shows the matching screen or tells the service its
 * processor finished.
 */
package app.work;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;

import androidx.appcompat.widget.AdRequestInfo;
import androidx.core.app.JobIntentService;

import ads.AdWebViewLoader;
import adutil.AdLogger;

import com.google.android.gms.internal.ads.je;
import com.google.android.gms.internal.ads.v7;
import com.google.android.gms.internal.ads.w7;
import com.evrolio.activty.Game_Main;
import com.evrolio.activty.Game_Start;
import com.evrolio.activty.Oyun;
import com.evrolio.capitalcityquiz.R;

import quiz.QuizDatabase;
import quiz.LevelAdapter;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import util.StringUtil;

public final class WorkTask extends AsyncTask
{
    /**
     * 0 means target is a JobIntentService, 1 an AdWebViewLoader, 2 a Game_Main, 3 a Game_Start,
     * and any other value an Oyun.
     */
    public final int taskType;
    /**
     * Stored as Object and cast in each callback, so a type that does not match the object passed
     * in throws ClassCastException at the first cast.
     */
    public final Object target;

    public WorkTask(ContextWrapper _contextWrapper, int _taskType)
    {
        taskType = _taskType;
        target = _contextWrapper;
    }

    public WorkTask(AdWebViewLoader _loader)
    {
        taskType = 1;
        target = _loader;
    }

    @Override
    public final Object doInBackground(Object[] params)
    {
        switch (taskType)
        {

            // Every type other than 1 does its work in runBody and returns null; type 1 is the
            // only type with a result.
            default:
            {
                runBody();
                
                return null;
            }
            case 1:
            {
                AdWebViewLoader loader = (AdWebViewLoader) target;
                try
                {
                    // Waits at most 1000 ms. On timeout, interruption or failure the error is
                    // logged and adDataProcessor keeps its earlier value. If that value is null,
                    // the processing step below is skipped.
                    loader.adDataProcessor = (v7) loader.processorFuture.get(1000L, TimeUnit.MILLISECONDS);
                }
                catch (InterruptedException interruptedexception)
                {
                    AdLogger.logError("", interruptedexception);
                }
                catch (ExecutionException executionexception)
                {
                    AdLogger.logError("", executionexception);
                }
                catch (TimeoutException timeoutexception)
                {
                    AdLogger.logError("", timeoutexception);
                }

                AdWebViewLoader bs = (AdWebViewLoader) target;
                Uri.Builder builder = new Uri.Builder();
                builder.scheme("https://").appendEncodedPath((String)je.d.m());
                AdRequestInfo requestInfo = bs.requestInfo;
                builder.appendQueryParameter("query", (String) requestInfo.query);
                builder.appendQueryParameter("pubId", (String) requestInfo.publisherId);
                builder.appendQueryParameter("mappver", (String) requestInfo.appVersion);
                // Each extra parameter becomes one more query parameter after query, pubId and
                // mappver. Keys and values must be Strings.
                Map map = (Map) requestInfo.extraParameters;
                for (String s : (Set<String>) map.keySet())
                {
                    builder.appendQueryParameter(s, (String) map.get(s));
                }
                Uri uri = builder.build();

                // With a processor, the URI is replaced by v7.c applied to it and to
                // processor.b.h(bs.context). A w7 failure is logged and the unprocessed URI is
                // kept.
                v7 processor = bs.adDataProcessor;
                if (processor != null)
                {
                    try
                    {
                        uri = v7.c(uri, processor.b.h(bs.context));
                    }
                    catch (w7 w7)
                    {
                        AdLogger.logError("Unable to process ad data", w7);
                    }
                }

                // Only the encoded query of uri is passed on, together with getBaseUrl() and "#".
                // The scheme and path set on the builder above are not passed.
                String bu = bs.getBaseUrl();
                String uriencoded = uri.getEncodedQuery();
                return StringUtil.concat(bu, "#", uriencoded);
            }
        }

    }

    @Override
    public final void onCancelled(Object o)
    {
        // Only type 0 handles cancellation itself. It calls the same processorFinished() that
        // updateUi calls for type 0 after a normal finish.
        int i = taskType;
        switch (i)
        {
            default:
                super.onCancelled(o);
                return;

            case 0:
                ((JobIntentService)target).processorFinished();
                return;
        }
    }

    @Override
    public final void onPostExecute(Object o)
    {
        switch (taskType)
        {
            // Every type except 1 goes through updateUi. Type 1 instead loads the returned string
            // in the loader's WebView, and skips it when the string or the WebView is null.
            default:
                updateUi();
                return;

            case 0:
                updateUi();
                return;

            case 1:
                String s = (String) o;
                WebView webview = ((AdWebViewLoader) target).webView;
                if (webview != null && s != null)
                    webview.loadUrl(s);
                return;
        }
    }

    /**
     * Called only from onPostExecute, so it runs on the UI thread after runBody has finished. The
     * views it reveals can therefore rely on the data runBody loaded.
     */
    public final void updateUi()
    {
        switch (taskType)
        {
            default:
            {
                Oyun oyn = (Oyun) target;
                oyn.headerProgress.setVisibility(View.GONE);
                oyn.gameLayout.setVisibility(View.VISIBLE);
                oyn.levelText.setVisibility(View.VISIBLE);
                // backgroundMode 2 shows a two-column grid and questionText. 1 shows questionImage.
                // Any other value shows questionText. The same value picks the question loader
                // below.
                if (oyn.backgroundMode == 2)
                {
                    oyn.optionGrid.setNumColumns(2);
                    oyn.optionGrid.setHorizontalSpacing(10);
                    oyn.optionGrid.setVerticalSpacing(20);
                    oyn.optionGrid.setGravity(Gravity.CENTER);
                    oyn.optionGrid.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
                    oyn.questionImage.setVisibility(View.GONE);
                    oyn.questionText.setVisibility(View.VISIBLE);
                } else if(oyn.backgroundMode == 1)
                {
                    oyn.questionImage.setVisibility(View.VISIBLE);
                    oyn.questionText.setVisibility(View.GONE);
                } else
                {
                    oyn.questionImage.setVisibility(View.GONE);
                    oyn.questionText.setVisibility(View.VISIBLE);
                }

                // Each listed crypto or encoding exception from the chosen loader is caught with
                // no action, and updateUi still returns normally.
                try
                {
                    if (((Oyun) (target)).backgroundMode == 1)
                    {
                        ((Oyun) target).loadImageQuestions();
                    } else if (((Oyun) (target)).backgroundMode == 2)
                    {
                        ((Oyun) target).loadFilteredQuestions();
                    } else
                    {
                        ((Oyun) target).loadTextAnswerQuestions();
                    }
                }
                catch (InvalidKeyException keyexception) { } 
                catch (NoSuchAlgorithmException algorithmexception) { }
                catch (NoSuchPaddingException paddingexception) { }
                catch (IllegalBlockSizeException blocksizeexception) { }
                catch (BadPaddingException paddingexception1) { }
                catch (UnsupportedEncodingException encodingexception) { }
                return;
            }
            case 0:
                // Type 0 only reports completion here; the queued work was already handled in
                // runBody.
                JobIntentService jobintentservice = (JobIntentService) target;
                jobintentservice.processorFinished();
                return;
            case 2:
            {
                // Type 2 reveals the menu once runBody has finished the database setup.
                Game_Main resultlayout = (Game_Main) target;
                resultlayout.headerProgress.setVisibility(View.GONE);
                resultlayout.menuLayout.setVisibility(View.VISIBLE);
                resultlayout.menuOtherLayout.setVisibility(View.VISIBLE);
                resultlayout.titleImage.setVisibility(View.VISIBLE);
                return;
            }
            case 3:
                Game_Start gm = (Game_Start) target;
                gm.headerProgress.setVisibility(View.GONE);
                gm.levelGrid.setVisibility(View.VISIBLE);
                // The adapter is built from the static Game_Start.levels list that runBody filled
                // in the background.
                gm.levelAdapter = new LevelAdapter(gm, Game_Start.levels);
                gm.levelGrid.setAdapter(gm.levelAdapter);
                return;
        }
    }

    /**
     * Does the background work of every type except 1 on the AsyncTask worker thread. Type 2
     * breaks out of the switch to the database setup after it, while each other case returns
     * inside the switch.
     */
    public final void runBody()
    {
        int i = taskType;
        switch (i)
        {
            default:
            {
                Oyun oyn = (Oyun) target;
                oyn.dbHelper.openDatabase();
                QuizDatabase dbHelper = oyn.dbHelper;
                // Static lists, shared by all Oyun instances and replaced on each run.
                Oyun.encryptedNames = new ArrayList<String>();
                // Both queries read Sorular in id order, so encryptedNames and encryptedAnswers stay
                // index-aligned. Column names come from R.string.dil and R.string.ulke. An empty
                // table leaves both lists empty.
                Cursor cursor = dbHelper.database.rawQuery("SELECT * FROM Sorular order by id asc ", null);
                if (cursor.moveToFirst())
                {
                    do
                    {
                        Oyun.encryptedNames.add(cursor.getString(cursor.getColumnIndex(dbHelper.context.getResources().getString(R.string.dil))));
                    } while (cursor.moveToNext());
                }
                if (!cursor.isClosed())
                {
                    cursor.close();
                }

                dbHelper = oyn.dbHelper;
                Oyun.encryptedAnswers = new ArrayList<String>();
                Cursor cursorSecond = dbHelper.database.rawQuery("SELECT * FROM Sorular order by id asc ", null);
                if (cursorSecond.moveToFirst())
                {
                    do
                    {
                        Oyun.encryptedAnswers.add(cursorSecond.getString(cursorSecond.getColumnIndex(dbHelper.context.getResources().getString(R.string.ulke))));
                    } while (cursorSecond.moveToNext());
                }
                if (!cursorSecond.isClosed())
                {
                    cursorSecond.close();
                }
                oyn.dbHelper.close();

                // The database is reopened after the lists are loaded, just to prepare
                // Oyun.level.
                oyn.dbHelper.openDatabase();
                oyn.dbHelper.resetLevel(Oyun.level);
                oyn.dbHelper.close();
                return;
            }
            case 0:
            {
                // Handle queued work until none is left
                while (true)
                {
                    // target and jobImpl are read again on each pass. With jobImpl set, items come
                    // from the scheduler through nextWorkItem. Otherwise they are taken from the
                    // front of compatQueue while holding its monitor, so they come out in the
                    // order they were added.
                    JobIntentService service = (JobIntentService) target;
                    JobEngine engine = service.jobImpl;
                    WorkItem item;
                    if (engine != null)
                    {
                        item = engine.nextWorkItem();
                    } else
                    {
                        ArrayList queue = service.compatQueue;
                        synchronized (queue)
                        {
                            if (service.compatQueue.size() > 0)
                            {
                                item = (WorkItem) service.compatQueue.remove(0);
                            } else
                            {
                                item = null;
                            }
                        }
                    }
                    // No item left ends the task; onPostExecute then calls processorFinished on
                    // the service.
                    if (item == null)
                    {
                        return;
                    }
                    item.getIntent();
                    service.onHandleWork();
                    // Completion is reported only after onHandleWork() returns for this item.
                    item.stopWork();
                }
            }

            case 2:
            {
                // Leaves the switch for the database setup below.
                break;
            }

            case 3:
            {
                // Builds exactly 8 labels, each the seviye string, "-" and a number from 1 to 8.
                // For example, j = 0 gives "<seviye>-1" and j = 7 gives "<seviye>-8".
                Game_Start.levels = new ArrayList<String>();
                int j = 0;
                do
                {
                    if (j >= 8)
                    {
                        return;
                    }
                    String stringBuilder = ((Game_Start) target).getResources().getString(R.string.seviye) +
                            "-" + String.valueOf(j + 1);

                    Game_Start.levels.add(stringBuilder);
                    j++;
                } while (true);
            }
        }
        // Only type 2 gets here, so target must be a Game_Main.
        Context ctxt = (Game_Main)target;

        // Version of the bundled database. It is compared as text with Information.Value and saved
        // to preferences at the end.
        int dbVersion = 100;
        QuizDatabase ctxtDbHelper = new QuizDatabase(ctxt);
        boolean dbExists;
        String n = ctxtDbHelper.databasePath;
        String n2 = QuizDatabase.databaseName;
        // The database counts as present when the file at databasePath + databaseName exists.
        if (new File(n + n2).exists()) {
            dbExists = true;
        } else {
            dbExists = false;
        }

        // Copy the bundled database on first run
        if (!dbExists) {
            // getReadableDatabase is called and the helper closed before copyDatabase. A failed
            // copy removes the incomplete file and stops setup, so the next start copies again.
            ctxtDbHelper.getReadableDatabase();
            ctxtDbHelper.close();

            try
            {
                ctxtDbHelper.copyDatabase();
            } catch (IOException ioexception) {
                ctxt.deleteDatabase(n2);
                throw new IllegalStateException(ioexception);
            }
        }

        ctxtDbHelper.close();
        ctxtDbHelper.openDatabase();

        Cursor cursor = ctxtDbHelper.database.rawQuery("SELECT Value FROM Information", null);
        String versionText;
        String s;

        // The first column of the first row holds the stored version. An empty Information table
        // counts as "0", which never equals "100", so a copy follows.
        if (cursor.moveToFirst()) {
            s = cursor.getString(0);
        } else {
            s = "0";
        }

        versionText = s;

        // String comparison: "100" matches, while values such as "99" or "100.0" do not and cause
        // a recopy.
        boolean current = versionText.equals(String.valueOf(dbVersion));
        if (!cursor.isClosed()) {
            cursor.close();
        }

        ctxtDbHelper.close();

        // An installed database of another version is replaced by the bundled one.
        if (!current) {
            try
            {
                ctxtDbHelper.copyDatabase();
            } catch (IOException ioexception) {
                ctxt.deleteDatabase(n2);
                throw new IllegalStateException(ioexception);
            }
        }

        // The preference file and the key share one name. commit writes synchronously, so the
        // value is stored before onPostExecute runs.
        Context prefCtxt = (Context)target;
        SharedPreferences preferences = prefCtxt.getSharedPreferences("com.evrolio.capitalcityquiz.Version", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("com.evrolio.capitalcityquiz.Version", String.valueOf(dbVersion));
        editor.commit();
    }

    /**
     * Types 2, 3 and 4 return without calling super.onPreExecute(); every other type calls it.
     */
    @Override
    public final void onPreExecute()
    {
        switch (taskType)
        {
            case 2:
            case 3:
            case 4:
                return;

            default:
                super.onPreExecute();
                break;
        }
    }
}
