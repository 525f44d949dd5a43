/*
 * Shows a static about page: a titled screen whose scrolling text body is set once in onCreate and
 * never changes afterwards.
 */
package com.jalrolia.management.ui.activity.mine;

import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.jalrolia.management.R;
import com.jalrolia.management.base.BaseActivity;
import com.jalrolia.management.utils.TitleBar;

public class AboutAsActivity extends BaseActivity {
    @InjectView(R.id.title_about_as)
    TitleBar titleAboutAs;
    @InjectView(R.id.tv_aboutas_content)
    TextView tvAboutasContent;
    @InjectView(R.id.sl_show)
    ScrollView slShow;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_as);
        ButterKnife.inject(this);
        // Only the scrollbar is hidden; the content still scrolls when it is taller than the view.
        slShow.setVerticalScrollBarEnabled(false);
        titleAboutAs.setLeftVisible();
        titleAboutAs.setTitle("关于我们");
        // The body is one fixed literal. Paragraphs are split by newline characters and indented
        // with runs of leading spaces, so edits should keep that pattern to keep the page's look
        // consistent.
        tvAboutasContent.setText("      中食药监管信息查询平台是一家基于物联网技术，利用纹理防伪及二维码识别手段，通过移动手机终端和PC终端，为公众、企业、政府部门提供食品、药品、化妆品防伪溯源信息查询、溯源认证、物流防窜、电子商务、行业监管等服务的第三方监管信息服务平台。\n       平台在“互联网+”的产业背景下，以《食品安全法》为指引，坚持以人为本，以法律为武器，以科技为手段，捍卫诚信，以构建食品药品安全基础数据库为己任，竭力打造中国食品药品行业最具公信力的食药溯源平台。平台以实现食品、药品、化妆品“来源可查、去向可追、风险可控、责任可究”为宗旨，以专业、便捷和实用的查询方式，全心全意为消费者、生产企业和监管部门提供食品、药品、化妆品等行业的检测服务、溯源认证、防伪溯源、物流分销、电子商务、数据分析等服务。同时，开展食用农产品生产环境治理，包括水污染治理、土壤修复、农残、化残、兽残及重金属超标控制等，开展企业自检，生产品控，餐饮点餐系统服务及食药应急管理培训等服务。\n       平台实行区域市场三级代理模式，目前已有四川、贵州、福建、广西等十多个省（市、自治区）代理商落地营运，平台入驻企业数日新月异不断增长，市场占有率不断扩大。\n       平台由国家食品药品监督管理总局主管《中国食品药品监管》杂志协办单位、《中国食品药品监管》理事会常务副理事长单位——示例数码集团负责日常管理及营运。\n       财富就在眼前，商机一触即发。欢迎全国各地有志于食药安全事业的企业、机构、个人垂询、考察、代理、投资合作，共赢未来。");
    }
}
