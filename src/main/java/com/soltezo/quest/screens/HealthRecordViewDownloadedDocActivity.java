/*
 * Shows a saved health-record document, picked by intent extras, either as a bitmap in the
 * ImageView or as content in the WebView. onCreate tests the extras in a fixed order (IMAGE, XSLT,
 * DOC, HTML, XLS), and only the first match runs; with none of them, the text file is shown as
 * HTML. Text files come from app-private storage through readFileContent, and the XSLT case passes
 * two of them through transformXslt before display. The DOC case also loads the same name from
 * external storage and hands that file to an outside viewer app.
 */
package com.soltezo.quest.screens;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.soltezo.quest.net.ServiceResult;
import com.soltezo.quest.responses.BaseResponseData;
import com.talrovio.R;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;

import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.TransformerFactoryConfigurationError;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

public class HealthRecordViewDownloadedDocActivity extends GazelleActivity {
	private WebView webView;
	private ImageView imageView;
	/**
	 * Fixed names that openFileInput resolves in app-private storage; the DOC branch also uses
	 * docFileName under external storage.
	 */
	private String textFileName = "health_record.txt";
	private String xsltFileName = "health_record.xslt";
	private String docFileName = "health_record.doc";
	private String htmlFileName = "health_record.html";
	private String xlsFileName = "health_record.xls";

	private static final String TAG = HealthRecordViewDownloadedDocActivity.class
			.getSimpleName();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_health_record_message_view_doc);
		// A non-empty TITLE extra replaces the default header; a missing or empty one uses the
		// stock title with different header flags.
		if (getIntent().getStringExtra("TITLE") != null
				&& !getIntent().getStringExtra("TITLE")
						.equals("")) {
			setHeaderWithTitle(
					getIntent().getStringExtra("TITLE"), false,
					null);
		} else {
			setHeader(R.string.txt_health_record_msgs, true, false, null);
		}
		webView = (WebView) findViewById(R.id.webView);
		imageView = (ImageView) findViewById(R.id.imgView);
		// IMAGE holds the name of a private file to decode; when present, none of the other
		// branches run.
		if (getIntent().getStringExtra("IMAGE") != null) {
			String filePath = getIntent().getStringExtra("IMAGE");
			if (filePath != null) {

				FileInputStream fis = null;
				try {
					fis = openFileInput(filePath);
					// For a local file, available() gives its remaining length, so the buffer is
					// sized to the whole file; the loop keeps reading until the buffer is full or
					// read returns -1.
					byte[] imageBuffer = new byte[fis.available()];

					int bytesRead = 0;
					int offset = 0;
					while ((bytesRead = fis.read(imageBuffer, offset,
							imageBuffer.length - offset)) >= 0) {
						offset += bytesRead;
						if (offset >= imageBuffer.length) {
							break;
						}
					}

					// Reaching end of stream before the buffer is full counts as a failure and
					// drops into the catch, so nothing is displayed.
					if (offset < imageBuffer.length) {
						throw new IOException("Could not completely read file "
								+ filePath);
					}
					fis.close();
					// An empty file leaves both views in their layout state.
					if (imageBuffer.length > 0) {
						ByteArrayInputStream in = new ByteArrayInputStream(
								imageBuffer);
						BitmapFactory.Options options = new BitmapFactory.Options();
						// A sample size of 2 halves each dimension, so a 2000x1000 image decodes
						// to 1000x500, a quarter of the pixels.
						options.inSampleSize = 2;
						Bitmap bitmap = BitmapFactory.decodeStream(in, null,
								options);
						RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
								ViewGroup.LayoutParams.MATCH_PARENT,
								ViewGroup.LayoutParams.MATCH_PARENT);
						imageView.setLayoutParams(params);
						imageView.setImageBitmap(bitmap);
						imageView.setVisibility(View.VISIBLE);
						webView.setVisibility(View.GONE);
					}

				} catch (Exception e) {
					new StringBuilder("Exception : ").append(e.toString());
				} finally {
					if (fis != null) {
						try {
							fis.close();
						} catch (IOException e) {
						}
					}
				}

			}

			// IMAGE_BYTES is decoded at full size and replaces any bitmap set from the file; it is
			// only checked inside the IMAGE branch.
			if (getIntent().getByteArrayExtra("IMAGE_BYTES") != null) {
				imageView.setImageBitmap(BitmapFactory.decodeByteArray(
						getIntent().getByteArrayExtra("IMAGE_BYTES"),
						0, getIntent().getByteArrayExtra("IMAGE_BYTES").length));
			}

		} else if (getIntent().getBooleanExtra("XSLT", false)) {
			String xlst_content, xml;
			try {
				// A missing file makes readFileContent return an empty string, and a failed
				// transform makes transformXslt return one too, so the page can load blank rather
				// than throw.
				xlst_content = readFileContent(xsltFileName);
				xml = readFileContent(textFileName);
				String html = transformXslt(xlst_content, xml);
				webView.loadData(html, "text/html", null);
			} catch (Exception e) {
				e.printStackTrace();
			}

		} else if (getIntent().getStringExtra("DOC") != null) {
			String doc_content = readFileContent(docFileName);
			imageView.setVisibility(View.GONE);
			webView.setVisibility(View.VISIBLE);
			webView.setWebViewClient(new DocumentWebViewClient(this));
			webView.getSettings().setJavaScriptEnabled(true);
			webView.getSettings().setUseWideViewPort(true);
			webView.loadUrl("file://"+Environment.getExternalStorageDirectory()+"/"+docFileName);
			File root = Environment.getExternalStorageDirectory();
			Uri path = Uri.fromFile(new File(root,docFileName));
			// After the WebView load, the same external file is offered to any app handling
			// application/msword; with none installed, the exception is printed and the WebView
			// stays visible.
			Intent pdfOpenintent = new Intent(Intent.ACTION_VIEW);
			pdfOpenintent.setDataAndType(path, "application/msword");
	        pdfOpenintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	        try {
	            startActivity(pdfOpenintent);
			} catch (ActivityNotFoundException e) {
				e.printStackTrace();
			}
		} else if (getIntent().getStringExtra("HTML") != null) {

			showHtmlFile(htmlFileName);
		} else if (getIntent().getStringExtra("XLS") != null) {

			String doc_content = readFileContent(xlsFileName);

			imageView.setVisibility(View.GONE);
			webView.setVisibility(View.VISIBLE);
			webView.setWebViewClient(new DocumentWebViewClient(this));
			webView.getSettings().setJavaScriptEnabled(true);
			webView.getSettings().setUseWideViewPort(true);
			// The spreadsheet is passed to the WebView as a string with an Excel MIME type, after
			// readFileContent has joined its lines.
			webView.loadData(doc_content, "application/vnd.ms-excel", "UTF-8");
		} else {
			// Fallback: the plain text file is rendered as HTML.
			showHtmlFile(textFileName);
		}

	}

	@Override
	public final void handleResponse(ServiceResult result, BaseResponseData data) {
		// Only a successful result hides the progress dialog.
		if (result.isSuccess()) {
			hideProgress();
			data.getCommunicationCode();
		}
	}

	/**
	 * Transforms the given XML with the given XSLT and returns the result,
	 * or an empty string if the transformation fails.
	 **/

	private static String transformXslt(String xslt, String xml) {
		String invoiceHTMLContent = "";
		try {
			// Both strings are turned into UTF-8 byte streams so the Transformer can read them as
			// StreamSources.
			InputStream is = new ByteArrayInputStream(
					xml.getBytes("UTF-8"));
			StreamSource xmlStream = new StreamSource(is);
			InputStream is2 = new ByteArrayInputStream(
					xslt.getBytes("UTF-8"));
			StreamSource xsltStream = new StreamSource(is2);
			StringWriter strWriter = new StringWriter();
			StreamResult outputStream = new StreamResult(strWriter);
			// A new factory and a transformer compiled from the stylesheet are built on every
			// call, then applied once to the XML.
			TransformerFactory.newInstance()
					.newTransformer(xsltStream)
					.transform(xmlStream,
							outputStream);
			// Assigned only after transform returns, so any exception leaves the empty string as
			// the result.
			invoiceHTMLContent = strWriter.toString();
			is.close();
			is2.close();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (TransformerConfigurationException e) {
			e.printStackTrace();
		} catch (TransformerFactoryConfigurationError e) {
			e.printStackTrace();
		} catch (TransformerException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return invoiceHTMLContent;

	}

	/**
	 * Hides the image, shows the WebView and loads the private file as UTF-8 HTML.
	 */
	private void showHtmlFile(String fileName) {
		String text_content = readFileContent(fileName);
		imageView.setVisibility(View.GONE);
		webView.setVisibility(View.VISIBLE);
		webView.loadData(text_content, "text/html", "UTF-8");
	}

	/**
	 * Reads a private file line by line and joins the lines with no separator, so "a\nb" comes
	 * back as "ab". A missing or unreadable file gives an empty string.
	 */
	private String readFileContent(String filePath) {
		String result = "";
		InputStream inputStream = null;
		try {
			inputStream = openFileInput(filePath);
			if (inputStream != null) {
				InputStreamReader inputStreamReader = new InputStreamReader(
						inputStream);
				BufferedReader bufferedReader = new BufferedReader(
						inputStreamReader);
				String receiveString = "";
				StringBuilder stringBuilder = new StringBuilder();
				while ((receiveString = bufferedReader.readLine()) != null) {
					stringBuilder.append(receiveString);
				}
				inputStream.close();
				// Set only after the whole file is read, so an error partway through still returns
				// an empty string.
				result = stringBuilder.toString();
			}
		} catch (FileNotFoundException e) {
			new StringBuilder("File not found: ").append(e.toString());
		} catch (IOException e) {
			new StringBuilder("Can not read file: ").append(e.toString());
		} finally {
			// Runs on every path, including after the explicit close above.
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
				}
			}
		}

		return result;
	}
}
