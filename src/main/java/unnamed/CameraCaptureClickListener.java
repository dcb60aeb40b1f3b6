/*
 * Starts the camera to add a photo while the chosen list holds fewer than 10 entries, and
 * otherwise plays the limit animation on the hint view. The capture goes to camera.jpg under the
 * app's files directory on external storage, and that path is stored on the album view. The
 * request is started with code 50001. Without mounted storage, a dialog shows the storage state
 * instead.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import cn.ralrotra.client3350328.view.WeShopAlbumView;

import java.io.File;
import java.io.IOException;

/**
 * 拍照按钮点击事件监听器
 * 
 */
final class CameraCaptureClickListener implements View.OnClickListener
{
	private AlbumHolder owner;

	CameraCaptureClickListener(AlbumHolder owner)
	{
		this.owner = owner;
	}

	@Override
	public final void onClick(View view)
	{
		if (WeShopAlbumView.getPhotoList(owner.albumView).size() < 10)
		{
			// 未达到图片数量上限时启动拍照
			String storageState = Environment.getExternalStorageState();
			if (storageState.equals(Environment.MEDIA_MOUNTED))
			{
				WeShopAlbumView.setCameraPath(owner.albumView, Environment
						.getExternalStorageDirectory().getAbsolutePath()
						+ File.separatorChar
						+ "Android/data/"
						+ WeShopAlbumView.getHostActivity(owner.albumView).getPackageName()
						+ "/files/camera.jpg");
				File photoFile = new File(WeShopAlbumView.getCameraPath(owner.albumView));
				try
				{
					// Parent directories are created first, since createNewFile fails when they
					// are missing. An IOException is only logged, and the capture still starts
					// with the same path.
					if (!photoFile.exists())
					{
						photoFile.getParentFile().mkdirs();
						photoFile.createNewFile();
					}
				}
				catch (IOException ioe)
				{
					ApiClient.logError("AppDebug", "Could not create file.", ioe);
					// continue with no access to a file
				}
				ApiClient.logDebug("AppDebug", WeShopAlbumView.getCameraPath(owner.albumView));
				// 捕获图像
				Uri photoUri = Uri.fromFile(photoFile);
				Intent intent = new Intent(
						MediaStore.ACTION_IMAGE_CAPTURE);
				// EXTRA_OUTPUT makes the camera write the full image to that file rather than
				// return a thumbnail.
				intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
				WeShopAlbumView.getHostActivity(owner.albumView).startActivityForResult(intent,
						50001);
			}
			else
			{
				// 无法写入储存卡中提示
				new AlertDialog.Builder(WeShopAlbumView.getHostActivity(owner.albumView))
						.setMessage(
								WeShopAlbumView.getHostActivity(owner.albumView).getString(
										R.string.album_no_storage)
										+ storageState).setCancelable(
										true).create().show();
			}
		}
		else
		{
			WeShopAlbumView.getLimitHintView(owner.albumView).startAnimation(
					WeShopAlbumView.getLimitAnimation(owner.albumView));
		}
	}
}
