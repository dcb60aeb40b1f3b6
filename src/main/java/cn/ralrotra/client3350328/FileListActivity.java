/*
 * Puts a FileListView in the inherited container; that view lists a directory and passes the
 * result to showFiles. showFiles sets the title, builds the list of paths and binds it to listView
 * through a FileListAdapter. The listView field must already be assigned when it is called.
 */
package cn.ralrotra.client3350328;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;

import unnamed.FileListAdapter;
import unnamed.FileListView;

public class FileListActivity extends BaseActivity {
   
    private ArrayList fileList = null;
    //全局变量可以在其它类中调用
	public ListView listView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
       super.onCreate(savedInstanceState);
       container.removeAllViews();
       container.addView(new FileListView(this, this));
    }
    
    //用于显示文件名称
	public static void showFiles(FileListActivity fileListActivity,String path, File[] files) {
		// The first row is the directory path itself, followed by one row per file. For example,
		// "/sdcard" with two files gives three rows. Any exception is shown as a long toast.
		try{
			 fileListActivity.titleView.setText(path);
		      fileListActivity.fileList = new ArrayList();
		      
		      fileListActivity.fileList.add(path);
		      for (File file : files) {
		    	  fileListActivity.fileList.add(file.getPath());
		      }

		      
		      fileListActivity.listView.setAdapter(new FileListAdapter(fileListActivity, fileListActivity, fileListActivity.fileList));
		   		}
		catch(Exception ex){
			Toast.makeText(fileListActivity,ex.getMessage(),Toast.LENGTH_LONG).show();
		}
		   }
    
    /**
     * Gives the adapter and the list handlers the current rows; it is null before the first
     * showFiles call.
     */
    public static ArrayList getFileList(FileListActivity activity) {
       return activity.fileList;
    }
}
