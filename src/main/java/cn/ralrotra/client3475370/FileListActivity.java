/*
 * Lists a directory. A FileListView is placed in the inherited content layout, and showFiles fills
 * listView with the directory path followed by each file's path.
 */
package cn.ralrotra.client3475370;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;

import unnamed.FileListAdapter;
import unnamed.FileListView;

public class FileListActivity extends BaseActivity
{
	public ListView listView;
	private ArrayList pathList = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		contentLayout.removeAllViews();
		contentLayout.addView(new FileListView(this, this));
	}
	
	public static void showFiles(FileListActivity fileListActivity,
			String path, File[] files)
	{
		try
		{
			fileListActivity.titleView.setText(path);

			// The list is rebuilt on every call with the directory itself at index 0. For example,
			// a directory holding two files gives a list of three items.
			fileListActivity.pathList = new ArrayList();
			fileListActivity.pathList.add(path);

			for (File file : files)
				fileListActivity.pathList.add(file.getPath());

			fileListActivity.listView.setAdapter(
					new FileListAdapter(fileListActivity,fileListActivity,fileListActivity.pathList));
		}
		catch (Exception e)
		{
			// Any failure, such as a null files array or an unset listView, is shown as a toast.
			// By then the title and pathList may already have changed.
			Toast.makeText(fileListActivity, e.getMessage(), Toast.LENGTH_LONG).show();
		}
	}
	
	public static ArrayList getPathList(FileListActivity fileListActivity)
	{
		return fileListActivity.pathList;
	}
}
