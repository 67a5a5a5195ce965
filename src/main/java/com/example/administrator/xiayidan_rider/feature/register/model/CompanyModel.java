/*
 * Parsed company search reply: a list of Company entries with id and name, which
 * Adapter_Company_Select shows by name.
 */
package com.example.administrator.xiayidan_rider.feature.register.model;

import java.util.List;

/**
 * 按名称搜索公司返回的数据
 */
public class CompanyModel {

    private List<Company> data;

    public List<Company> getData() {
        return data;
    }

    public static class Company {
        private String companyId;
        private String companyName;

        public String getCompanyId() {
            return companyId;
        }

        public String getCompanyName() {
            return companyName;
        }
    }
}
