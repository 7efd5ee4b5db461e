/*
 * Lets the signed-in user send a subject and message to the server. On submit, empty fields are
 * flagged in place; otherwise the trimmed texts are copied into fields and sent in a Volley POST
 * to insert_user_msg.php together with the user's name, email, uid and photo URL, which are read
 * from FirebaseAuth when the view is created. The server's reply text, or the error's text,
 * appears in a centered custom toast. The form is cleared only after a successful response.
 */
package in.lanvavio.app.official.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import in.lanvavio.app.official.R;
import in.lanvavio.app.official.utils.DBUtils;
import in.lanvavio.app.official.utils.DataBaseApi;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class ContactFragment extends Fragment {

    private EditText cSubject, cMessages;
    private String myName, myEmail, myUID, myImgURL;
    private FirebaseAuth mAuth;
    private ProgressBar mProgressBar;
    private MaterialButton cSubmit;
    private String hSubject, hMessage;
    /**
     * POST form field names; getParams sends one value under each of these six names.
     */
    private final String sName = "user_name";
    private final String sSubject = "mail_subject";
    private final String sEmail = "user_email";
    private final String sMessage = "user_message";
    private final String sUserPIC = "user_pic";
    private final String sGoogleID = "google_id";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view           = inflater.inflate(R.layout.fragment_contact, container, false);

        cSubject            = view.findViewById(R.id.eTextSubject);
        cMessages           = view.findViewById(R.id.eTextMessage);
        cSubmit             = view.findViewById(R.id.btnSubmit);
        mProgressBar        = view.findViewById(R.id.eProgressBarC);
        mAuth               = FirebaseAuth.getInstance();

        // The profile is read once here, so a name or photo that changes later is not sent until
        // the view is created again.
        FirebaseUser myInfo = mAuth.getCurrentUser();

        myEmail         = myInfo.getEmail();
        myName          = myInfo.getDisplayName();
        // The uid is trimmed before it is sent under google_id.
        myUID           = myInfo.getUid().trim();
        // An account without a photo sends an empty photo URL.
        myImgURL        = Objects.toString(myInfo.getPhotoUrl(), "");

        cSubmit.setOnClickListener(v -> {
            String mSubject  = cSubject.getText().toString();
            String mMessages = cMessages.getText().toString();

            // The subject is checked first, so with both fields empty only the subject shows an
            // error and takes focus. The check is on the raw text, so a subject of only spaces
            // passes and is sent as an empty string after trimming.
            if (TextUtils.isEmpty(mSubject)){
                cSubject.setError("Please Enter Subject");
                cSubject.requestFocus();
            } else if (TextUtils.isEmpty(mMessages)){
                cMessages.setError("Please Enter Messages");
                cMessages.requestFocus();
            } else {
                mProgressBar.setVisibility(View.VISIBLE);
                // The values are copied into hSubject and hMessage before the request is queued,
                // because getParams runs later and reads those fields, not the views.
                getValueFromEditText();
                StringRequest request = new StringRequest(Request.Method.POST, DataBaseApi.getBaseUrl() + "insert_user_msg.php", response -> {
                    // The spinner is hidden in both callbacks, and before the isAdded check.
                    mProgressBar.setVisibility(View.GONE);
                    // A reply that arrives after the user has left this screen is dropped.
                    if (!isAdded()) return;
                    // The layout is inflated with a null parent because it only becomes the
                    // toast's content and has no container of its own.
                    @SuppressLint("InflateParams") View layout = requireActivity().getLayoutInflater().inflate(R.layout.custom_toast_msg, null);
                    TextView myTxt  = layout.findViewById(R.id.mToastText);
                    myTxt.setText(response);
                    Toast toast = new Toast(requireActivity().getApplicationContext());
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                    // Fields are cleared only on success, so after a failed send the text stays
                    // for another try.
                    cSubject.setText("");
                    cMessages.setText("");
                }, error -> {
                    mProgressBar.setVisibility(View.GONE);
                    if (!isAdded()) return;
                    @SuppressLint("InflateParams") View layout = requireActivity().getLayoutInflater().inflate(R.layout.custom_toast_msg, null);
                    TextView myTxt  = layout.findViewById(R.id.mToastText);
                    // The error's toString is shown as it is, which includes the Volley error's
                    // class name followed by any message.
                    myTxt.setText(error.toString());

                    Toast toast = new Toast(requireActivity().getApplicationContext());
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                }){
                    @Override
                    protected Map<String, String> getParams() {
                        // Volley calls getParams when it builds the POST body and sends these
                        // pairs as form fields; a user with no photo sends an empty user_pic.
                        Map<String, String> params = new HashMap<>();
                        params.put(sName, myName);
                        params.put(sEmail, myEmail);
                        params.put(sSubject, hSubject);
                        params.put(sMessage, hMessage);
                        params.put(sGoogleID,myUID);
                        params.put(sUserPIC,myImgURL);
                        return params;
                    }
                };
                // The button stays enabled while the request runs, so each tap that passes the
                // checks queues another request.
                DBUtils.getInstance().addToRequestQueue(request);
            }
        });

        return view;
    }

    /**
     * Trims both texts, so "  Hi  " is sent as "Hi".
     */
    private void getValueFromEditText() {
        hSubject   = cSubject.getText().toString().trim();
        hMessage   = cMessages.getText().toString().trim();
    }
}
