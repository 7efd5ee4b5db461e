/*
 * Shows a list of apps as rows with a logo, name, description and release text, plus one button
 * whose label and color depend on whether the app's package is on the device. The value from
 * getAppUrl is used as a package name, both for the installed check when a row is bound and when
 * its button is tapped. A tap launches the installed app, or else opens the Play Store details
 * page for that package id. The list is read directly by position, so the owner must notify the
 * adapter after changing it.
 */
package in.lanvavio.app.official.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;

import de.hdodenhof.circleimageview.CircleImageView;

import in.lanvavio.app.official.R;
import in.lanvavio.app.official.modal.AppDataModal;

import java.util.List;

public class AppDataAdaptor extends RecyclerView.Adapter<AppDataAdaptor.AppListViewHolder>{

    public Context mCtx;
    /**
     * Rows read this list by position; the adapter keeps the caller's list object, so the caller's
     * later edits show up once the adapter is notified.
     */
    public List<AppDataModal> mAppDataList;

    public AppDataAdaptor(Context mCtx, List<AppDataModal> mAppDataList){
        this.mCtx           = mCtx;
        this.mAppDataList   = mAppDataList;
    }

    @NonNull
    @Override
    public AppListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater   = LayoutInflater.from(mCtx);
        View mView                      = layoutInflater.inflate(R.layout.app_list,parent,false);
        return new AppListViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(@NonNull AppListViewHolder holder, int position) {
        // Each bind checks installation again through the PackageManager, so the button shows the
        // state at bind time; an app installed or removed later keeps its old label until the row
        // is bound again.
        AppDataModal mAppData = mAppDataList.get(position);
        Glide.with(mCtx)
                .load(mAppData.getAppLogo())
                .into(holder.mAppLogo);
        holder.mAppTitle.setText(mAppData.getAppName());
        holder.mAppDesc.setText(mAppData.getAppDesc());
        holder.mRelDate.setText(mAppData.getRelDate());
        PackageManager pm = mCtx.getPackageManager();
        boolean isInstalled = isPackageInstalled(mAppData.getAppUrl(), pm);
        // Both branches set text and color, because a recycled holder would otherwise keep the
        // label and color of the row it showed before.
        if (isInstalled){
            holder.mAppBTN.setText("Open");
            holder.mAppBTN.setBackgroundColor(mCtx.getResources().getColor(R.color.green));
        } else {
            holder.mAppBTN.setText("Install");
            holder.mAppBTN.setBackgroundColor(mCtx.getResources().getColor(R.color.red));
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package this app cannot see, and that
     * becomes false; flags 0 asks for no extra details.
     */
    private boolean isPackageInstalled(String packageName, PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }


    @Override
    public int getItemCount() {
        return mAppDataList.size();
    }

    public class AppListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        CircleImageView mAppLogo ;
        TextView mAppTitle, mAppDesc, mRelDate;
        MaterialButton mAppBTN;

        public AppListViewHolder(@NonNull View itemView) {
            super(itemView);
            mAppLogo = itemView.findViewById(R.id.app_logo);
            mAppTitle = itemView.findViewById(R.id.app_name);
            mAppDesc = itemView.findViewById(R.id.app_desc);
            mRelDate = itemView.findViewById(R.id.app_rel);
            mAppBTN = itemView.findViewById(R.id.app_info);
            mAppBTN.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read at tap time, not captured at bind, so it follows the row after
            // inserts or moves.
            int position = getAbsoluteAdapterPosition();
            AppDataModal selectedApp = mAppDataList.get(position);
            PackageManager packageManager = mCtx.getPackageManager();
            try {
                // The same existence test as isPackageInstalled; a missing package skips the
                // launch line and goes to the catch.
                packageManager.getPackageInfo(selectedApp.getAppUrl(), PackageManager.GET_META_DATA);
                mCtx.startActivity(packageManager.getLaunchIntentForPackage(selectedApp.getAppUrl()));
            } catch (PackageManager.NameNotFoundException e) {
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + selectedApp.getAppUrl()));
                mCtx.startActivity(intent);
            }
        }
    }
}
