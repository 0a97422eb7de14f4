/*
 * Shows a developer screen that lists diagnostic entries (current API base URL, push registration
 * id, device identifiers and maintenance actions) in a refreshable RecyclerView, with a header for
 * typing a host that is stored as a development API URL. onCreate wires an adapter over the shared
 * data list, adds the header and calls refresh. refresh builds fresh entries off the main thread,
 * then swaps them into that same list and notifies the adapter. Each DataBean carries a title, a
 * description and tap and long-press callbacks, which DevViewHolder attaches when a row is bound.
 */
package com.evvitia.notch.ui.developer

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.os.Handler
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import com.evvitia.notch.R
import com.evvitia.notch.api.QNotchApi
import com.evvitia.notch.controllers.ActivityManager
import com.evvitia.notch.controllers.DeviceInfoManager
import com.evvitia.notch.controllers.ToastManager
import com.evvitia.notch.database.AppDatabase
import com.evvitia.notch.databinding.ActivityDeveloperBinding
import com.evvitia.notch.ui.BaseActivity
import com.evvitia.notch.ui.postdetail.PostDetailActivity
import com.evvitia.notch.ui.webview.WebViewActivity
import com.evvitia.notch.widget.recyclerview.BaseRefreshRecyclerView
import com.xiaomi.mipush.sdk.MiPushClient

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class DeveloperActivity : BaseActivity() {


    private lateinit var binding: ActivityDeveloperBinding
    private lateinit var adapter: DevAdapter
    /**
     * Owned by the activity and handed to the adapter by reference, so refresh must mutate it in
     * place rather than reassign it, or the adapter would keep showing the old list.
     */
    private lateinit var data: ArrayList<DataBean>
    /**
     * Holds only the subscription from the latest refresh call, and that is the one onDestroy
     * disposes.
     */
    private lateinit var disposable: Disposable
    /**
     * Used only to delay pull-to-refresh work, and emptied in onDestroy so no delayed refresh runs
     * after the screen is gone.
     */
    private val handler = Handler()

    companion object {

        fun start(context: Context) {
            context.startActivity(Intent(context, DeveloperActivity::class.java))
        }

    }
    /**
     * The lint warning is suppressed because commit() is chosen over apply(): it writes
     * synchronously, so the URL is saved before exit is called.
     */
    @SuppressLint("ApplySharedPref")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_developer)

        data = ArrayList<DataBean>()
        adapter = DevAdapter(data)
        binding.baseRefreshRecyclerView.setAdapter(adapter)
        // Load-more starts disabled, and a row further down can switch it back on.
        binding.baseRefreshRecyclerView.setLoadMoreEnabled(false)
        binding.baseRefreshRecyclerView.setLayoutManager(LinearLayoutManager(this, RecyclerView.VERTICAL, false))
        binding.baseRefreshRecyclerView.addItemDecoration(
                DividerItemDecoration(this, RecyclerView.VERTICAL)
        )

        // The root is passed only so layout params resolve; attachToRoot is false because
        // addHeader places the view itself.
        val headerView = LayoutInflater.from(this).inflate(R.layout.view_developer_header, binding.root as ViewGroup, false)
        val text = headerView.findViewById<EditText>(R.id.text)
        val confirm = headerView.findViewById<TextView>(R.id.confirm)
        val preview = headerView.findViewById<TextView>(R.id.preview)
        text.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) { 
                preview.text = "http://${text.text}/api/"
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        confirm.setOnClickListener {
            val string = text.text.toString()
            // Empty input is ignored, and nothing is stored and nothing exits.
            if (string.isNotEmpty()) {
                getSharedPreferences("common", Context.MODE_PRIVATE)
                        .edit().putString("dev_url", "http://$string/api/").commit()
                ActivityManager.getInstance().exit()
            }
        }
        // Sets the first preview by hand, since the watcher only fires on later edits.
        preview.text = "http://${text.text}/api/"
        binding.baseRefreshRecyclerView.addHeader(headerView)

        binding.baseRefreshRecyclerView.setOnRefreshListener(object : BaseRefreshRecyclerView.OnRefreshListener {
            override fun onRefresh(refreshLayout: BaseRefreshRecyclerView) {
                // Waits 1000 ms before reloading; the refresh subscriber is what turns the spinner
                // off.
                handler.postDelayed({ refresh() }, 1000)

            }
        })
        // Initial load, which also assigns disposable before onDestroy can read it.
        refresh()

    }

    /**
     * Null content returns silently with no toast, which covers values such as a missing push id.
     */
    fun copy2ClipBoard(context: Context, content: String?) {
        if (content == null) return
        val cmb = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        cmb.primaryClip = ClipData.newPlainText("plain text", content)
        ToastManager.getInstance().showToast("已复制到剪切板")
    }

    // Entries are rebuilt on the io thread, then the list is redrawn on the main thread
    fun refresh() {
        // The just(data) value only triggers the chain; the map ignores its input and returns a
        // new list.
        disposable = Observable.just(data)
                .observeOn(Schedulers.io())
                .map {
                    // A fresh list keeps repeated refreshes from stacking duplicate rows.
                    val data = ArrayList<DataBean>()

                    // Inside these lambdas this is the activity, used as the Context for every
                    // lookup and copy action.
                    val baseUrl = QNotchApi.getBaseUrl(this)
                    data.add(DataBean("当前服务器", baseUrl, { -> copy2ClipBoard(this, baseUrl)  },{ -> }))

                    data.add(DataBean("阿明本地测试服务器", "http://192.168.2.17:11001/api/", { -> copy2ClipBoard(this, "http://192.168.2.17:11001/api/")  },{ -> }))

                    // The id is read once for the copy action; the description reads it again.
                    val regId = MiPushClient.getRegId(this)
                    data.add(DataBean("小米推送 RegId", MiPushClient.getRegId(this), { -> copy2ClipBoard(this, regId)  }, { -> ToastManager.getInstance().showToast("需手动清除 APP 数据来重置 RegId") }))
                    
                    val uuid = DeviceInfoManager.getInstance().UUID
                    data.add(DataBean(DeviceInfoManager.getInstance().UUID_TYPE.name, uuid, { -> copy2ClipBoard(this, uuid)  }, { -> ToastManager.getInstance().showToast("无法重置 UUID")}))
                    
                    val installation_ID = DeviceInfoManager.getInstance().INSTALLATION_ID
                    // Long press resets the install id and then exits the app, so the new id is
                    // what the next session sees.
                    data.add(DataBean("INSTALL_ID", installation_ID, { -> copy2ClipBoard(this, installation_ID)  },{ -> 
                        DeviceInfoManager.getInstance().resetInstallID(this)
                        ActivityManager.getInstance().exit()
                    }))

                    data.add(
                            DataBean("打包时间",
                                    "2019/05/23 16:42",
                                    { -> copy2ClipBoard(this, "2019/05/23 16:42") },
                                    { -> ToastManager.getInstance().showToast("🦆") }))

                    // Tapping deletes the picture, post and tag tables on an io thread and then
                    // toasts the result.
                    data.add(DataBean("点击清除列表缓存", "", { -> 

                        Observable.just(Unit)
                                .observeOn(Schedulers.io())
                                .doOnNext {
                                    AppDatabase.getInstance().pictureDao().deleteAll()
                                    AppDatabase.getInstance().v3PostDao().deleteAll()
                                    AppDatabase.getInstance().tagDao().deleteAll()
                                }
                                .subscribe({ ToastManager.getInstance().showToast("清除成功") }, { ToastManager.getInstance().showToast("清除失败") })
                    
                    }, { -> ToastManager.getInstance().showToast("🦆") }))

                    // Tap deletes the cache directory recursively; long press asks the system
                    // ActivityManager, written fully qualified to avoid the imported controllers
                    // class, to clear all app user data.
                    data.add(DataBean("点击清除缓存", "长按清除数据", { -> 
                        val file = cacheDir
                        if (file.deleteRecursively()) ToastManager.getInstance().showToast("清除成功")
                        else ToastManager.getInstance().showToast("清除失败")
                    }, { -> getSystemService(Context.ACTIVITY_SERVICE)
                            .let { it as android.app.ActivityManager }
                            .let { if (it.clearApplicationUserData()) ToastManager.getInstance().showToast("清除成功")
                            else ToastManager.getInstance().showToast("清除失败") }
                    }))

                    // These starred rows toggle list features: tap turns the feature on, long
                    // press turns it off.
                    data.add(DataBean("* 启用刷新", "禁用刷新", { -> binding.baseRefreshRecyclerView.setRefreshEnabled(true) }, { -> binding.baseRefreshRecyclerView.setRefreshEnabled(false) }))
                    data.add(DataBean("* 启用Footer", "禁用Footer", { -> binding.baseRefreshRecyclerView.setLoadMoreEnabled(true) }, { -> binding.baseRefreshRecyclerView.setLoadMoreEnabled(false) }))

                    data.add(DataBean("Debug WebView", "", { -> WebViewActivity.start(this, "http://debugx5.qq.com/") }, { -> }))

                    // Tap and long press open the post detail screen with two different fixed ids.
                    data.add(DataBean("打开新文章 长", "打开新文章 短", { -> PostDetailActivity.start(this, 0x11D) }, { -> PostDetailActivity.start(this, 0x91)}))

                    data
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Clearing and refilling on the main thread keeps the adapter's shared list
                    // consistent with notifyDataSetChanged.
                    data.clear()
                    data.addAll(it)
                    adapter.notifyDataSetChanged()
                    binding.baseRefreshRecyclerView.setRefreshing(false, true)
                }, {
                    // On error the list and the refresh indicator are left as they were.
                    ToastManager.getInstance().showToast("数据加载出现问题")
                })
    }

    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
        // Disposes only the latest refresh chain; lateinit is safe here because onCreate always
        // calls refresh.
        disposable.dispose()
    }

    /**
     * Reads the list it receives directly, so the activity's in-place updates show once it is
     * notified.
     */
    class DevAdapter(val data: List<DataBean>) : RecyclerView.Adapter<DevViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DevViewHolder {
            return LayoutInflater
                    .from(parent.context)
                    .inflate(android.R.layout.simple_list_item_2, parent, false)
                    .let { DevViewHolder(it) }
        }

        override fun getItemCount(): Int {
            return data.size
        }

        override fun onBindViewHolder(holder: DevViewHolder, position: Int) {
             holder.bind(data[position])
        }
    }

    /**
     * Looks up both text views once per holder and reuses them on every bind.
     */
    class DevViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(android.R.id.text1)
        val description: TextView = itemView.findViewById(android.R.id.text2)
        
        fun bind(data: DataBean) {
            title.text = data.title
            description.text = data.description
            // Listeners are replaced on every bind because recycled holders move between rows and
            // must run the current row's callbacks.
            itemView.setOnClickListener { data.clickCallback() }
            itemView.setOnLongClickListener {
                data.longLickCallback()
                // Returning true consumes the long press, so the tap callback does not fire as
                // well.
                return@setOnLongClickListener true
            }
        }

    }

    /**
     * One row of the list. The description may be null, and the long-press action defaults to
     * doing nothing.
     */
    class DataBean(val title: String, val description: String?,
                   val clickCallback: () -> Unit, val longLickCallback: () -> Unit = {}) {
        
    }
}
