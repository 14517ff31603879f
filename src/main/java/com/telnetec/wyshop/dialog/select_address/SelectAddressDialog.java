/*
 * Offers a three-level province, city and area picker built from the areas.json asset. The
 * constructor posts a load message. The handler starts one background thread that parses the JSON
 * into three parallel lists, then posts success or failure back. On success the handler builds the
 * picker and sets isLoaded; until then show() only displays a toast. A selection passes the three
 * names and the chosen area code to the CallBack.
 */
package com.telnetec.wyshop.dialog.select_address;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.library.utils.LogUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class SelectAddressDialog {
    private final String TAG = SelectAddressDialog.class.getSimpleName();
    private boolean activityIsFinish = false;
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;
    /**
     * Parsed tree kept after loading so a selection can be mapped back to its area code.
     */
    private List<ProvinceCityAreaBean> provinceCityAreaBeen;

    /**
     * The three lists stay parallel: index i in provinces matches citys.get(i) and areas.get(i),
     * and every city list has the same size as its province's area list.
     */
    private ArrayList<String> provinces = new ArrayList<>();
    private ArrayList<ArrayList<String>> citys = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> areas = new ArrayList<>();
    private Thread thread;
    private boolean isLoaded = false;
    private String areaId;
    private String areaStr;

    private Context context;
    private OptionsPickerView addressPickerView;
    /**
     * mHandler is a field initializer, so it exists before this body runs. It uses the
     * constructing thread's Looper, so the dialog must be created on a thread that has one.
     */
    public SelectAddressDialog(Context context) {
        this.context = context;
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
    }

    /**
     * Runs on the background thread; the lists it fills are read only after MSG_LOAD_SUCCESS
     * reaches the handler.
     */
    private void initJsonData() {//解析数据
        BufferedReader bf = null;
        try {
            StringBuilder stringBuilder = new StringBuilder();
            AssetManager assetManager = context.getAssets();
            // Lines are appended without separators, which JSON parsing tolerates because line
            // breaks are only whitespace.
            bf = new BufferedReader(new InputStreamReader(
                    assetManager.open("areas.json")));
            String line;
            while ((line = bf.readLine()) != null) {
                if(activityIsFinish) break;
                stringBuilder.append(line);
            }
            String areaData = stringBuilder.toString();

            Gson gson = new Gson();
            // Expects a JSON array of provinces, each with a sub list of cities, each with its own
            // sub list of areas.
            provinceCityAreaBeen = gson.fromJson(areaData, new TypeToken<List<ProvinceCityAreaBean>>() {
            }.getType());

            for (int i = 0; i < provinceCityAreaBeen.size(); i++) {//遍历省份

                if(activityIsFinish) return;
                provinces.add(provinceCityAreaBeen.get(i).getName());

                ArrayList<String> city_List = new ArrayList<>();//该省的城市列表（第二极）
                ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

                for (int c = 0; c < provinceCityAreaBeen.get(i).getSub().size(); c++) {//遍历该省份的所有城市

                    if(activityIsFinish) return;

                    String cityName = provinceCityAreaBeen.get(i).getSub().get(c).getName();
                    city_List.add(cityName);//添加城市列表

                    ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表

                    //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                    if (provinceCityAreaBeen.get(i).getSub().get(c).getName() == null ||
                            provinceCityAreaBeen.get(i).getSub().get(c).getSub().size() == 0) {
                        city_AreaList.add("");
                    } else {
                        for (int d = 0; d < provinceCityAreaBeen.get(i).getSub().get(c).getSub().size(); d++) {//该城市对应地区所有数据
                            if(activityIsFinish) return;
                            String areaName = provinceCityAreaBeen.get(i).getSub().get(c).getSub().get(d).getName();

                            city_AreaList.add(areaName);//添加该城市所有地区数据
                        }
                    }
                    province_AreaList.add(city_AreaList);//添加该省所有地区数据
                }

                citys.add(city_List);//添加城市数据
                areas.add(province_AreaList);//添加地区数据
            }

            // Sent only after every province is processed, so the picker never sees a partly built
            // list.
            mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);

        } catch (Exception e) {
            LogUtil.e(TAG,"异常信息："+e.getMessage());
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        } finally {
            if (bf != null) {
                try {
                    bf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    // Repeated load messages reuse the first thread instead of parsing the asset
                    // again.
                    if (thread == null) {//如果已创建子线程则不再创建
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;

                case MSG_LOAD_SUCCESS:
                    // The picker is built before isLoaded is set, so show() never reaches a null
                    // addressPickerView.
                    initProvinceCityCountryDialog();
                    isLoaded = true;
                    break;

                case MSG_LOAD_FAILED:
                    LogUtil.e(TAG,"省市区数据加载失败了");
                    break;

            }
            // Returning false lets Handler.handleMessage also run, which a plain Handler leaves
            // empty.
            return false;
        }
    });

    private void initProvinceCityCountryDialog() {
        /**
         * 注意：由于条件选择器是遵循封装好的长度来匹配数据源的，
         * 而第三级（县级地区数据）在遍历时有做空处理，否则当市级的地区数据不存在时，三级数据数量不一致，将会导致崩溃
         * 所以这三级数据必须长度一致，若区级数据为空，也需填充空数据
         */
        addressPickerView = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Names are joined with no separator; a province "A", city "B" and placeholder
                // area "" give "AB".
                areaStr = provinces.get(options1) + citys.get(options1).get(option2) + areas.get(options1).get(option2).get(options3);
                ProvinceCityAreaBean provinceCityAreaBean =
                        provinceCityAreaBeen.get(options1).getSub().get(option2);
                // When the city has no areas, options3 points at the "" placeholder and areaId
                // becomes the city's code; otherwise it is the chosen area's code.
                if (provinceCityAreaBean.getSub().size() != 0){
                    provinceCityAreaBean = provinceCityAreaBean.getSub().get(options3);
                }
                areaId = provinceCityAreaBean.getCode();
                if (callBack != null){
                    callBack.onSelectAddress(provinces.get(options1),citys.get(options1).get(option2),
                            areas.get(options1).get(option2).get(options3),areaId);
                }
            }
        }).setCyclic(false, false, false)
                .build();

        // setPicker relies on the three lists having matching shapes, which the placeholder
        // entries ensure.
        addressPickerView.setPicker(provinces, citys, areas);//三级选择器
    }

    private CallBack callBack;
    /**
     * Before loading succeeds this shows a toast instead of the picker.
     */
    public void show() {
        if (isLoaded){
            addressPickerView.show();
        }else {
            Toast.makeText(context,"数据加载中",Toast.LENGTH_SHORT).show();
        }
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack{
        void onSelectAddress(String province,String city,String area,String areaId);
    }
}
