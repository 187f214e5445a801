/*
 * Fetches a recharge receipt as HTML from the receipt API, renders it to a PDF in the shared
 * Download folder, and posts a notification that opens the finished file. downloadReceipt shows a
 * progress dialog, enqueues the request and branches on the response's status string. Only the
 * "Success" branch reaches addNotification, and it does so from the PDF converter's success
 * callback, after the file is written. A "LoginError" status clears the stored login flag and
 * restarts at the login screen, while request failures are handed to errorMessage.
 */
package com.fenmenix.utils

import android.app.Activity
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.core.content.FileProvider
import com.livinglifetechway.k4kotlin_retrofit.RetrofitCallback
import com.fenmenix.R
import com.fenmenix.model.response.DownloadReceiptResp
import com.fenmenix.network.ApiClientForRechargeReceipt
import com.fenmenix.ui.LoginActivity
import com.fenmenix.utils.pref.UserPref
import io.github.lucasfsc.html2pdf.Html2Pdf
import java.io.File

fun downloadReceipt(
    activity: Activity,
    rechargeId: String,
    view: View,
) {
    // The matching dismiss is in onCompleted below.
    ProgressDialogUtility.show(activity)
    ApiClientForRechargeReceipt.service.downloadReceipt(rechargeId)?.enqueue(
        RetrofitCallback<DownloadReceiptResp> {

            onCompleted { call, response, t ->
                ProgressDialogUtility.dismiss()
            }

            on200Ok { call, response ->
                when (response?.body()?.status) {
                    "Success" -> {

                        // The PDF goes into the Download folder at the root of external storage;
                        // mkdirs creates the folder if it is absent and does nothing when it
                        // already exists.
                        val externalStorageDir =
                            Environment.getExternalStorageDirectory().absolutePath

                        val dir = File("$externalStorageDir/Download")
                        dir.mkdirs()
                        // The name embeds the recharge id, so downloading the same receipt again
                        // targets the same path; for example, id 123 gives NRML123.pdf.
                        val filename = "NRML$rechargeId.pdf"

                        val myFile = File(dir, filename)
                        // An earlier copy with the same name is removed, so the converter writes a
                        // fresh file.
                        if (myFile.exists()) {
                            myFile.delete()
                        }
                        // The html field is asserted non-null, so a Success response without data
                        // throws here. The outcome of the conversion arrives through the
                        // OnCompleteConversion callbacks.
                        Html2Pdf.Companion.Builder()
                            .context(activity).html(response?.body()?.data?.html!!)
                            .file(myFile)
                            .build()
                            .convertToPdf(object : Html2Pdf.OnCompleteConversion {
                                override fun onFailed() {
                                    Toast.makeText(
                                        activity,
                                        "Fail download",
                                        Toast.LENGTH_LONG
                                    ).show()
                                }

                                override fun onSuccess() {
                                    // The notification's tap target is this file, so it is posted
                                    // only once the PDF exists on disk.
                                    addNotification(activity, myFile)
                                }
                            });
                    }
                    "Error" -> AppAlert.show(
                        view,
                        activity.getString(R.string.lbl_no_data_found)
                    )
                    "LoginError" -> {
                        UserPref.userLogin = false
                        val intent =
                            Intent(activity, LoginActivity::class.java)
                        // NEW_TASK combined with CLEAR_TASK discards the whole back stack, so
                        // pressing Back from the login screen cannot return to signed-in screens.
                        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP.or(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP
                        ).or(Intent.FLAG_ACTIVITY_NEW_TASK).or(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        activity.startActivity(intent)
                        activity.finish()
                    }
                }
            }

            // t is asserted non-null and passed to errorMessage along with the call name and
            // recharge id as context.
            onFailureCallback { call, t ->
                errorMessage(
                    activity,
                    view,
                    t!!,
                    "downloadReceipt",
                    rechargeId
                )
            }
        }
    )
}

/**
 * Posts a notification whose tap opens the given file with ACTION_VIEW; call it only after the
 * file is fully written.
 */
fun addNotification(
    activity: Activity,
    file: File
) {
    val notification:Notification.Builder
    val notificationManager = activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    val notifyIntent = Intent(Intent.ACTION_VIEW)
    // From Android O every notification must belong to a channel. Creating a channel again with
    // the same id leaves a single channel, so repeated calls do not duplicate it.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val notificationChannel:NotificationChannel
        val name: CharSequence = "Download Complete"
        val importance: Int =  NotificationManager.IMPORTANCE_HIGH //Set the importance level
        notificationChannel = NotificationChannel("com.fenmenix", name, importance)
        notificationChannel.enableLights(true)
        notificationChannel.lightColor = Color.GREEN
        notificationChannel.enableVibration(false)
        notificationManager.createNotificationChannel(notificationChannel)

        notification = Notification.Builder(activity, "com.fenmenix")
            .setContentTitle("Download Complete")
            .setSmallIcon(R.mipmap.ic_launcher)
    }
    else {
        // Before Android O the builder takes no channel and uses a different small icon.
        notification = Notification.Builder(activity)
            .setContentTitle("Download Complete")
            .setSmallIcon(R.mipmap.ic_ruppe_icon)
    }

    val map: MimeTypeMap = MimeTypeMap.getSingleton()
    val ext: String = file.name.substring(file.name.indexOf(".") + 1)
    map.getMimeTypeFromExtension(ext)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        val fileUri: Uri = FileProvider.getUriForFile(
            activity,
            "com.fenmenix.provider",
            file
        )
        notifyIntent.setData(fileUri)
        notifyIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }
    else {
        // Older versions use a plain file URI and set the PDF MIME type explicitly.
        val fileUri: Uri = Uri.fromFile(file)
        notifyIntent.setDataAndType(fileUri, "application/pdf")
    }
    val intent:PendingIntent = PendingIntent.getActivity(
        activity,
        0,
        notifyIntent,
        PendingIntent.FLAG_UPDATE_CURRENT
    )
    notification.setContentIntent(intent)
    // The notification id is fixed at 0, so each new receipt notification replaces the previous
    // one instead of stacking.
    notificationManager.notify(0, notification.build())
}
