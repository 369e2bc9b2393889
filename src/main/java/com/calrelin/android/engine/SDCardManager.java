/*
 * Keeps one string in the file fkacc under the external storage directory's calrelin/fk folder.
 * All three methods build that same path, so writing, reading and deleting act on the same file.
 * No method throws: failures are caught or skipped and reported only through the log with the
 * current external storage state.
 */
package com.calrelin.android.engine;

import android.os.Environment;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;

public class SDCardManager
{
    public void writeAccInfoFileToSDCard(String accInfo)
    {
        File path = new File(Environment.getExternalStorageDirectory()
                .getAbsolutePath() + "/calrelin/fk");
        boolean isDirMade = path.mkdirs();

        /**
         * mkdirs() 는 디렉토리가 이미 있으면 false 를 반환하므로 isDirectory() 도 확인
         */
        if (isDirMade || path.isDirectory())
        {
            File accFile = new File(path, "fkacc");
            // FileWriter truncates the file, so each write replaces the previous content instead
            // of appending.
            try (FileWriter fw = new FileWriter(accFile))
            {
                fw.write(accInfo);
            }
            catch (Exception e)
            {
                Log.d("SDCardManager",
                        "Failed to write SDCard - "
                                + Environment.getExternalStorageState());
                e.printStackTrace();
            }
        }
        else
            Log.d("SDCardManager",
                    "Failed to write SDCard - "
                            + Environment.getExternalStorageState());

    }

    public String readAccInfoFileFromSDCard()
    {
        // Returned unchanged when the file is absent or the read fails.
        String accInfo = "";
        File path = new File(Environment.getExternalStorageDirectory()
                .getAbsolutePath() + "/calrelin/fk");
        File accFile = new File(path, "fkacc");

        if (accFile.isFile())
        {
            try (BufferedReader br = new BufferedReader(new FileReader(accFile)))
            {
                // Only the first line is kept; for an empty file readLine returns null, so the
                // caller then gets null rather than an empty string.
                accInfo = br.readLine();
            }
            catch (Exception e)
            {
                Log.d("SDCardManager",
                        "Failed to read from SDCard - "
                                + Environment.getExternalStorageState());
                e.printStackTrace();
            }
        }

        return accInfo;
    }

    public void deleteAccInfoFromSDCard()
    {
        File path = new File(Environment.getExternalStorageDirectory()
                .getAbsolutePath() + "/calrelin/fk");
        File accFile = new File(path, "fkacc");

        if (accFile.isFile())
        {
            accFile.delete();
            Log.d("SDCardManager", "fkacc deleted");
        }
    }
}
