/*
 * Pager adapter that shows one image per page, except that page 0 shows the image at a chosen
 * index. The root of the item layout must be a RelativeLayout, since both isViewFromObject and
 * destroyItem cast the page object to it.
 */
package com.ixronex.blogvideos.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.ixronex.blogvideos.R;

public class CustomPageAdaptr extends PagerAdapter{
    Context context;
    Integer[] images;
    LayoutInflater layoutInflater;
    int pos;
    public CustomPageAdaptr(Context context, Integer[] images, int post) {
        this.context = context;
        this.images = images;
        // Index shown on page 0; it must be a valid index into images.
        this.pos=post;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public int getCount() {
        return images.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == ((RelativeLayout) object);
    }
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = layoutInflater.inflate(R.layout.item,container,false);
        ImageView imageView= view.findViewById(R.id.imageView);
        Log.i("--------","------------position-------" + position);
        // Page 0 shows images[pos] instead of images[0]. With pos 3, page 0 and page 3 both show
        // images[3], and images[0] never appears.
        if (position<=0){
            imageView.setImageResource(images[pos]);
        }
        else {
            imageView.setImageResource(images[position]);
        }

        container.addView(view);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((RelativeLayout) object);
    }
}
