package org.fennevel.videotoolbox.app;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

import org.acra.CrashReportData;
import org.acra.sender.ReportSender;
import org.acra.sender.ReportSenderException;

/**
 * Stand-in for ACRA's report destination (the app's Google form server, which cannot be had
 * here). Each report ACRA sends is kept as a file under the app's files dir, in
 * acra-reports/report-N.txt (ACRA's own properties format, custom data included); nothing leaves
 * this machine. Host.App puts it in place of ACRA's senders.
 */
public class LocalReportSender implements ReportSender {
	private final File dir;

	public LocalReportSender(Context context) {
		dir = reportDir(context);
	}

	public static File reportDir(Context context) {
		return new File(context.getFilesDir(), "acra-reports");
	}

	@Override
	public synchronized void send(CrashReportData report) throws ReportSenderException {
		dir.mkdirs();
		File file = new File(dir, "report-" + (dir.list().length + 1) + ".txt");
		try {
			Writer out = new FileWriter(file);
			report.store(out, null);
			out.close();
		} catch (IOException e) {
			throw new ReportSenderException("Could not keep report " + file, e);
		}
	}
}
