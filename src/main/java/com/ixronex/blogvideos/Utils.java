/*
 * Loads an image from a url on a background thread and shows it in an ImageView, unless that view
 * has since been asked for a different url. The constructor tags the view with the url.
 * doInBackground opens the connection and decodes the stream. onPostExecute runs on the main
 * thread and sets the bitmap only while the view's tag still equals this task's url.
 */
package com.ixronex.blogvideos;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class Utils {

    public static class ImageLoadTask extends AsyncTask<Void, Void, Bitmap> {

        private String url;
        private ImageView imageView;

        public ImageLoadTask(String url, ImageView imageView) {
            this.url = url;
            this.imageView = imageView;
            // The view remembers the last url asked for it, so a recycled row drops older answers.
            imageView.setTag(url);
        }

        /**
         * This runs off the main thread. Any failure returns null rather than throwing.
         */
        @Override
        protected Bitmap doInBackground(Void... params) {
            try {
                URL urlConnection = new URL(url);
                HttpURLConnection connection = (HttpURLConnection) urlConnection
                        .openConnection();
                connection.setDoInput(true);
                connection.connect();
                InputStream input = connection.getInputStream();
                // decodeStream returns null for bytes it cannot decode, so such a result reaches
                // onPostExecute the same way a network failure does.
                Bitmap myBitmap = BitmapFactory.decodeStream(input);
                return myBitmap;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            super.onPostExecute(result);
            // A null bitmap clears the image.
            if (url.equals(imageView.getTag())) {
                imageView.setImageBitmap(result);
            }
        }

    }
}
