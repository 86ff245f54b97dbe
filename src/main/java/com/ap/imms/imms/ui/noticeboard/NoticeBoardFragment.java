/*
 * Shows the notice board. onCreateView checks for a session and for connectivity, then sends a
 * JSON request through the activity-scoped CommonViewModel with a ServiceResponseListener that
 * holds this fragment. NoticeAdapter renders rows from a list of string lists and wires each row's
 * icon and file name to click listeners. DownloadTask streams a notice file into the public
 * Downloads folder under the file name of the row at selectedPosition. It shows percentage
 * progress and then opens the saved file through a FileProvider URI. resolveDownloadFile keeps
 * that saved file inside Downloads.
 */
package com.ap.imms.imms.ui.noticeboard;

import support.ExceptionHelper;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.clicks.DialogActionListener;
import app.clicks.ImagePickOrDownloadListener;
import app.clicks.ImageRemoveOrDownloadListener;

import com.ap.imms.Anganwadi.MenuOptionClickListener;
import com.ap.imms.CommonVolley.CommonViewModel;
import com.ap.imms.R;
import com.ap.imms.ai.ConfirmDialogDispatcher;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.helper.fileCreate2;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import callbacks.ServiceResponseListener;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class NoticeBoardFragment extends Fragment {
	
	public View rootView;
	public CommonViewModel viewModel;
	public ProgressDialog progressDialog, downloadDialog;
	public ListView listView;
	/**
	 * Each row is read at index 0 (serial number), 1 (upload date), 2 (description) and 4 (file
	 * name), so every row needs at least five entries.
	 */
	public ArrayList<ArrayList<String>> noticeItems = new ArrayList<>();
	public final static int zero = 0;
	/**
	 * Both doInBackground and onPostExecute read this field, so it must also stay unchanged while
	 * a download runs, or the file opened will differ from the one saved.
	 */
	public int selectedPosition = 0;
	
	/**
	 * Same single-button dialog as elsewhere in the app; it reads rootView, so it only works after
	 * onCreateView has set it.
	 */
	public final void AlertUser(String alertmessage) {
		
		Typeface tface = Typeface.createFromAsset(rootView.getContext().getAssets(), "fonts/times.ttf");
		CustomAlert alert=new CustomAlert();
		Dialog dialog = alert.showAlertDialog(rootView.getContext(), tface, alertmessage);
		
		ImageView ok = dialog.findViewById(R.id.yes);
		ImageView close = dialog.findViewById(R.id.no);
		ok.setVisibility(View.GONE);
		
		close.setOnClickListener(new MenuOptionClickListener(dialog, 11));
		
	}
	
	@Nullable
	@Override
	public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		
		rootView = inflater.inflate(R.layout.fragment_noticeboard, container, false);
		listView = rootView.findViewById(R.id.listView);
		
		progressDialog = new ProgressDialog(getContext());
		progressDialog.setMessage("Please wait...");
		progressDialog.setCancelable(false);
		progressDialog.setCanceledOnTouchOutside(false);
		
		viewModel = new ViewModelProvider(getActivity()).get(CommonViewModel.class);
		
		// Without a session id no request is sent: the timeout dialog is shown and the view is
		// returned early with an empty list.
		if (Common.getSessionId() == null) {
			
			AlertDialog alertDialog=new AlertDialog.Builder(rootView.getContext()).create();
			
			alertDialog.setTitle(getResources().getString(R.string.app_name));
			alertDialog.setMessage(getResources().getString(R.string.session_timeout));
			alertDialog.setCancelable(false);
			alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getResources().getString(R.string.ok), new ConfirmDialogDispatcher(12,this));
			alertDialog.show();
			
			return rootView;
		}
		
		if (Common.isConnectedToInternet(rootView.getContext())) {
			
			Common.getUrl();
			progressDialog.show();
			
			try {
				
				// Request body for the notice board module. A JSONException while building it is
				// reported through AlertUser instead of being thrown.
				JSONObject reqObject=new JSONObject();
				
				reqObject.put("UserID", Common.getUserName());
				reqObject.put("Module", "Notice Board");
				reqObject.put("Version", Common.getVersion());
				reqObject.put("SessionId", Common.getSessionId());
				
				String requestData= reqObject.toString();
				
				viewModel.ServiceHit("", requestData, new ServiceResponseListener(this));
				
			}catch (JSONException e) {
				
				AlertUser(ExceptionHelper.messageBuilder(e)
											.append(e.toString())
											.append(" Please try again later")
											.toString());
			}
			
		}else{
			
			// The progress dialog was never shown on this branch; the user gets a one-button
			// prompt to switch on the internet instead of a request.
			progressDialog.dismiss();
			
			Typeface tface = Typeface.createFromAsset(rootView.getContext().getAssets(), "fonts/times.ttf");
			CustomAlert alert = new CustomAlert();
			Dialog dialog = alert.showAlertDialog(rootView.getContext(), tface, getResources().getString(R.string.switch_on_internet));
			
			ImageView ok = dialog.findViewById(R.id.yes);
			ImageView close = dialog.findViewById(R.id.no);
			ok.setVisibility(View.GONE);
			
			close.setOnClickListener(new DialogActionListener(dialog, 16));
		}
		
		return rootView;
	}
	
	@Override
	public final void onDestroyView() {
		super.onDestroyView();
	}
	
	/**
	 * Compares canonical paths so that ".." segments and links are resolved first. With base
	 * /d/Download, "a.pdf" gives /d/Download/a.pdf and passes, while "../x" gives /d/x and throws.
	 * Appending the separator stops a sibling such as /d/Download2 from passing the prefix test.
	 */
	private static File resolveDownloadFile(File baseDir, String name) throws IOException {
		File file = new File(baseDir, name);
		String basePath = baseDir.getCanonicalPath();
		if (!file.getCanonicalPath().startsWith(basePath + File.separator)) {
			throw new IOException("Invalid file name: " + name);
		}
		return file;
	}
	
	public final class NoticeAdapter extends ArrayAdapter<String> {
		
		public final NoticeBoardFragment fragment = NoticeBoardFragment.this;
		public final ArrayList<ArrayList<String>> items;
		public final LayoutInflater inflater;
		
		public NoticeAdapter(Context context, ArrayList<ArrayList<String>> itemsArrayList) {
			// Resource id zero is passed because getView inflates its own row layout and never
			// uses the adapter's resource.
			super(context, zero);
			// The inflater comes from the fragment's rootView context, not from the context
			// argument.
			inflater = LayoutInflater.from(rootView.getContext());
			this.items = itemsArrayList;
		}
		
		@Override
		public final int getCount() {
			// A null or empty list both give a count of zero, so the list shows no rows instead of
			// failing.
			if (items !=null && items.size() > 0) {
				return items.size();
			} else {
				return zero;
			}
		}
		
		public final class ViewHolder {
			public TextView snoView;
			public TextView uploadDateView;
			public TextView descriptionView;
			public TextView downloadFileView;
			public ImageView downloadView;
		}
		
		@NonNull
		@Override
		public final View getView(final int position, View convertView, @NonNull ViewGroup parent) {
			
			// A new row is inflated on every call and convertView is ignored, so the tag set below
			// is never read back; each row gets fresh listeners bound to its position.
			View view = inflater.inflate(R.layout.noticeboard_list_item, null);
			
			final ViewHolder holder =new ViewHolder();
			
			holder.snoView = view.findViewById(R.id.sno);
			holder.uploadDateView = view.findViewById(R.id.uploadDate);
			holder.descriptionView = view.findViewById(R.id.description);
			holder.downloadFileView = view.findViewById(R.id.downloadFile);
			holder.downloadView = view.findViewById(R.id.download);
			
			view.setTag(holder);
			
			// The underline spans the whole file name so it reads as a link.
			SpannableString content = new SpannableString(items.get(position).get(4));
			content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
			
			holder.snoView.setText(items.get(position).get(0));
			holder.uploadDateView.setText(items.get(position).get(1));
			holder.descriptionView.setText(items.get(position).get(2));
			holder.downloadFileView.setText(content);
			
			// The icon and the file name text both get listeners carrying the row position and
			// this adapter.
			holder.downloadView.setOnClickListener(new ImagePickOrDownloadListener(position, 1, this));
			
			holder.downloadFileView.setOnClickListener(new ImageRemoveOrDownloadListener(position, 1, this));
			
			return view;
		}
	}
	
	/**
	 * urls[0] is the file URL. The row at selectedPosition supplies the save name, so
	 * selectedPosition must be set before execute.
	 */
	@SuppressLint("StaticFieldLeak")
	public final class DownloadTask extends AsyncTask<String, Integer, String> {
		
		@Override
		public final String doInBackground(String... urls) {
			InputStream input = null;
			OutputStream output = null;
			// Any failure, including the IOException from resolveDownloadFile, is caught below and
			// falls through to the null return.
			try {
				URL url = new URL(urls[0]);
				// The instrumented connection is used only for the content length; the bytes are
				// read from a second stream opened with openStream on the same URL.
				URLConnection connection = (URLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
				
				connection.connect();
				// this will be useful so that you can show a typical 0-100% progress bar
				int fileLength = connection.getContentLength();
				
				// download the file
				input = new BufferedInputStream(FirebasePerfUrlConnection.openStream(url), 8192);
				
				String localPath = Objects.toString(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS));
				
				// Resolved before anything is written, so a name that escapes Downloads throws
				// here and no output file is opened.
				File targetFile = resolveDownloadFile(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), noticeItems.get(selectedPosition).get(4));
				
				new fileCreate2().capture(rootView.getContext(), noticeItems.get(selectedPosition).get(4));
								
				output = new FileOutputStream(targetFile.getAbsolutePath());
				
				// Copies in 40960-byte chunks.
				byte[] data = new byte[40960];
				double total = 0;
				int count;
				while ((count = input.read(data)) != -1) {
					// total is a double so total * 100 is computed without int overflow; after
					// 20480 of 81920 bytes it publishes 25.
					total += count;
					// publishing the progress....
					publishProgress((int) (total * 100 / fileLength));
					output.write(data, 0, count);
				}
				
				// On success the streams are closed here; closeQuietly in finally closes them
				// again, which does no harm, and also closes whatever was open when an exception
				// stopped the copy.
				output.flush();
				output.close();
				input.close();
				return targetFile.getAbsolutePath();
			} catch (Exception e) {
			} finally {
				closeQuietly(output);
				closeQuietly(input);
			}
			// A null result tells onPostExecute that the download failed.
			return null;
		}

		/**
		 * Closes a stream that may be null and ignores an IOException from close, so cleanup in
		 * finally cannot hide the result.
		 */
		private void closeQuietly(Closeable c) {
			if (c != null) {
				try {
					c.close();
				} catch (IOException ignored) {
				}
			}
		}

		@Override
		public final void onPostExecute(String result) {
			// A page destroyed meanwhile (the device turned) has no window for the dialog or viewer.
			if (!isAdded()) {
				return;
			}
			// Dismissed before the finishing check so the progress dialog goes away even when no
			// viewer is started.
			downloadDialog.dismiss();
			
			if (!requireActivity().isFinishing()) {
				if (result == null) {
					AlertUser("Download failed. Please try again");
					return;
				}
				Intent intent = new Intent(Intent.ACTION_VIEW);
				
				// Rebuilt from selectedPosition rather than from result, so it names the saved
				// file only while that field is unchanged.
				File file = new File(Environment.getExternalStoragePublicDirectory(
						Environment.DIRECTORY_DOWNLOADS), noticeItems.get(selectedPosition).get(4));
				
				// The authority string must match a FileProvider declared in the app manifest, or
				// getUriForFile throws IllegalArgumentException.
				Uri uri2 = FileProvider.getUriForFile(rootView.getContext(),
						"com.ap.imms.provider",
						file);
				// The wildcard type leaves the choice of viewer to the system, and the read flag
				// lets that app open the content URI.
				intent.setDataAndType(uri2, "*/*");
				intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				
				startActivity(intent);
				
			}
			
		}
		
		@Override
		public final void onPreExecute() {
			super.onPreExecute();
			// Created here, on the UI thread before doInBackground starts, because
			// onProgressUpdate and onPostExecute both use it.
			downloadDialog = new ProgressDialog(rootView.getContext());
			downloadDialog.setMessage("Downloading file. Please wait...");
			downloadDialog.setIndeterminate(false);
			downloadDialog.setMax(100);
			downloadDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			downloadDialog.setCancelable(false);
			downloadDialog.show();
		}
		
		// update the progress.
		@Override
		public final void onProgressUpdate(Integer... values) {
			// values[0] is the percentage published from doInBackground, on the 0-100 scale set in
			// onPreExecute.
			super.onProgressUpdate(values);
			// setting progress percentage
			downloadDialog.setProgress(values[0]);
		}
	}
	
}
