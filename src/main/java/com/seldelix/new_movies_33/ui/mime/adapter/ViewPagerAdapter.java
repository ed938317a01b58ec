/*
 * Pages a fixed array of drawable resource ids. It inflates one image page per position and
 * reports taps on the image through an optional listener. The pager builds pages with
 * instantiateItem and drops them with destroyItem. The returned page view is itself the key
 * object, which isViewFromObject compares by identity.
 */
package com.seldelix.new_movies_33.ui.mime.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.lhzgytd.kkysbfq.R;

public class ViewPagerAdapter extends PagerAdapter {

    private Context mContext;
    private int[] mData;

    public ViewPagerAdapter(Context mContext, int[] mData) {
        this.mContext = mContext;
        this.mData = mData;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        container.removeView((View)object);
    }

    @Override
    public int getCount() {
        // The page count is fixed by the array given to the constructor; an empty array yields
        // zero pages.
        return mData.length;
    }


    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The layout is inflated without a parent, so the root layout params from the XML are not
        // applied before addView.
        View view = View.inflate(container.getContext(), R.layout.rec_item_sy, null);
        ImageView imageView = view.findViewById(R.id.iv_icon);
        imageView.setImageResource(mData[position]);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myItemClick != null) {
                    // The listener is read at tap time, so setting it after pages exist still
                    // takes effect. With no listener set, taps are ignored.
                    myItemClick.onItemClick(position);
                }
            }
        });
        container.addView(view);
        return view;
    }

    private OnItemClickListener myItemClick;

    public void setMyItemClick(OnItemClickListener listener) {
        myItemClick = listener;
    }


    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
